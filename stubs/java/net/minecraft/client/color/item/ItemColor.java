// Stands in for Minecraft's item colour handler: a tint for each tint index of a stack
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

public interface ItemColor {
    int getColor(ItemStack stack, int tintIndex);
}
