// Stands in for NeoForge's client item extensions: dye and armour layer tints
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    default int getDefaultDyeColor(ItemStack stack) {
        return -1;
    }

    default int getArmorLayerTintColor(ItemStack stack, LivingEntity entity, ArmorMaterial.Layer layer, int layerIdx, int fallbackColor) {
        return fallbackColor;
    }
}
