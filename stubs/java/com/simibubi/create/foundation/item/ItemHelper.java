// Stands in for Create's item helpers: extracting matching items and dropping an inventory
package com.simibubi.create.foundation.item;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.items.IItemHandler;

public class ItemHelper {
    public static ItemStack extract(IItemHandler inv, Predicate<ItemStack> test, boolean simulate) {
        ItemStack extracted = ItemStack.EMPTY;
        for (int slot = 0; slot < inv.getSlots(); slot++) {
            ItemStack stack = inv.getStackInSlot(slot);
            if (stack.isEmpty() || !test.test(stack) || !extracted.isEmpty() && !stack.is(extracted.getItem())) continue;
            ItemStack taken = inv.extractItem(slot, stack.getMaxStackSize() - extracted.getCount(), simulate);
            if (extracted.isEmpty()) extracted = taken;
            else extracted.grow(taken.getCount());
        }
        return extracted;
    }

    /**
     * Puts copies into the stub level's drops list, where Create spawns item entities in the
     * world.
     */
    public static void dropContents(Level level, BlockPos pos, IItemHandler inv) {
        for (int slot = 0; slot < inv.getSlots(); slot++) {
            if (!inv.getStackInSlot(slot).isEmpty()) level.drops.add(inv.getStackInSlot(slot).copy());
        }
    }
}
