// Stands in for NeoForge's item handler helpers: inserting into the slots that stack first
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    public static ItemStack insertItemStacked(IItemHandler inventory, ItemStack stack, boolean simulate) {
        for (boolean sameItemPass : new boolean[] {true, false}) {
            for (int slot = 0; slot < inventory.getSlots() && !stack.isEmpty(); slot++) {
                ItemStack existing = inventory.getStackInSlot(slot);
                // Matches by item alone; NeoForge also requires equal components.
                if (sameItemPass ? existing.is(stack.getItem()) : existing.isEmpty()) {
                    stack = inventory.insertItem(slot, stack, simulate);
                }
            }
        }
        return stack;
    }
}
