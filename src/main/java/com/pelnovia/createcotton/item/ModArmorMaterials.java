/*
 * Registers one armor material per dye color in the built-in armor material registry and exposes
 * them as a map keyed by color. Registration runs once, when the static field is initialised on
 * first use of the class. The materials differ only in registry name and repair item; protection
 * values and texture layer are shared.
 */
package com.pelnovia.createcotton.item;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

public class ModArmorMaterials
{
    /**
     * Holds an entry for every DyeColor, because the loop below covers all of DyeColor.values().
     */
    public static final Map<DyeColor, Holder<ArmorMaterial>> CLOTHING_MATERIALS = registerFabricArmor();
    
    public static Map<DyeColor, Holder<ArmorMaterial>> registerFabricArmor()
    {
        EnumMap<DyeColor, Holder<ArmorMaterial>> map = new EnumMap<>(DyeColor.class);
        
        for (DyeColor color : DyeColor.values())
        {
            // Enchantability 16, toughness 2.0 and knockback resistance 0.1 apply to all colors.
            // The repair item is wrapped in a supplier, so ModItems is consulted only when the
            // ingredient is requested, not during registration.
            map.put(color, registerDyeableArmor(
                "clothing",
                color,
                Util.make(new EnumMap<>(ArmorItem.Type.class), attribute ->
                {
                    attribute.put(ArmorItem.Type.BOOTS, 5);
                    attribute.put(ArmorItem.Type.LEGGINGS, 7);
                    attribute.put(ArmorItem.Type.CHESTPLATE, 9);
                    attribute.put(ArmorItem.Type.HELMET, 5);
                    attribute.put(ArmorItem.Type.BODY, 11);
                }),
                16,
                2.0F,
                0.1F,
                () -> ModItems.getFabricItem(color)
            ));
        }
        
        return map;
    }
    
    private static Holder<ArmorMaterial> registerDyeableArmor(String suffix, DyeColor color, EnumMap<ArmorItem.Type, Integer> typeProtection, int enchantability, float toughness, float knockbackResistance, Supplier<Item> ingredientItem)
    {
        // The texture location is the same for every color: each material draws its layer from
        // "createcotton:clothing".
        ResourceLocation location = ResourceLocation.fromNamespaceAndPath("createcotton", suffix);
        Holder<SoundEvent> equipSound = SoundEvents.ARMOR_EQUIP_LEATHER;
        Supplier<Ingredient> ingredient = () -> Ingredient.of(ingredientItem.get());
        // The true flag marks the layer as dyeable, with an empty texture suffix.
        List<ArmorMaterial.Layer> layers = List.of(new ArmorMaterial.Layer(location, "", true));
        
        // The registry id does differ per color, for example RED gives
        // "createcotton:red_clothing".
        ResourceLocation registerLocation = ResourceLocation.fromNamespaceAndPath("createcotton", color.getName() + "_" + suffix);
        
        return Registry.registerForHolder(
            BuiltInRegistries.ARMOR_MATERIAL,
            registerLocation,
            new ArmorMaterial(typeProtection, enchantability, equipSound, ingredient, layers, toughness, knockbackResistance)
        );
    }
}
