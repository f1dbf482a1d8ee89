/*
 * Defines dyeable cloth armor. Each piece picks its armor material by dye color, gets a durability
 * scaled from its slot, and starts with a dyed-color component. The client extension turns that
 * component into the render tint. ClothingHolder pairs a color with a slot so the two can act
 * together as one lookup key.
 */
package com.pelnovia.createcotton.item.custom;

import com.pelnovia.createcotton.CreateCottonClient;
import com.pelnovia.createcotton.item.ModArmorMaterials;

import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

public class ClothingItem extends ArmorItem {
    public final DyeColor color;
    public final Type armorType;
    public final Holder<ArmorMaterial> armorMaterialHolder;

    public ClothingItem(Properties properties, DyeColor color, Type armorType) {
        // Durability is the slot's vanilla base times 19, so a chestplate gets 16 × 19 = 304. The
        // default DYED_COLOR is the client color for this dye, with its tooltip line hidden
        // (false).
        super(ModArmorMaterials.CLOTHING_MATERIALS.get(color), armorType, properties.durability(armorType.getDurability(19)).component(DataComponents.DYED_COLOR, new DyedItemColor(CreateCottonClient.getItemColor(color), false)));
        this.color = color;
        this.armorType = armorType;
        // Repeats the material lookup passed to super, so the material can be read from this
        // field.
        this.armorMaterialHolder = ModArmorMaterials.CLOTHING_MATERIALS.get(color);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public int getDefaultDyeColor(ItemStack stack) {
                DyedItemColor dyedItemColor = stack.get(DataComponents.DYED_COLOR);
                // The stored rgb carries no alpha, so opaque sets it to 0xFF. Without the
                // component, -1 (opaque white) leaves the texture untinted.
                return dyedItemColor != null ? FastColor.ARGB32.opaque(dyedItemColor.rgb()) : -1;
            }

            @Override
            public int getArmorLayerTintColor(ItemStack stack, LivingEntity entity, ArmorMaterial.Layer layer, int layerIdx, int defaultcolor) {
                // Only layers marked dyeable take the stack color; other layers get -1 and keep
                // their own texture colors.
                return layer.dyeable() ? getDefaultDyeColor(stack) : -1;
            }
        });
        super.initializeClient(consumer);
    }

    /**
     * Equal when both color and slot match, with hashCode built from the same two fields, so
     * instances work as hash-map keys.
     */
    public static class ClothingHolder {
        public final DyeColor color;
        public final Type armorType;

        public ClothingHolder(DyeColor color, Type armorType) {
            this.color = color;
            this.armorType = armorType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ClothingHolder that)) return false;
            return this.color == that.color && Objects.equals(this.armorType, that.armorType);
        }

        @Override
        public int hashCode() {
            return Objects.hash(color, armorType);
        }
    }
}
