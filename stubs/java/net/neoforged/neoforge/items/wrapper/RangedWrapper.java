// Stands in for NeoForge's RangedWrapper: slots [min, max) of another handler
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;

public class RangedWrapper implements IItemHandler {
    private final IItemHandler compose;
    private final int minSlot;
    private final int maxSlot;

    public RangedWrapper(IItemHandler compose, int minSlot, int maxSlotExclusive) {
        this.compose = compose;
        this.minSlot = minSlot;
        this.maxSlot = maxSlotExclusive;
    }

    @Override
    public int getSlots() {
        return maxSlot - minSlot;
    }

    /**
     * Nothing checks the range here: NeoForge gives empty results for slots outside it, while this
     * stub forwards any offset slot.
     */
    @Override
    public ItemStack getStackInSlot(int slot) {
        return compose.getStackInSlot(slot + minSlot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        return compose.insertItem(slot + minSlot, stack, simulate);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return compose.extractItem(slot + minSlot, amount, simulate);
    }

    @Override
    public int getSlotLimit(int slot) {
        return compose.getSlotLimit(slot + minSlot);
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return compose.isItemValid(slot + minSlot, stack);
    }
}
