// Stands in for NeoForge's ItemStackHandler: slots of stacks, merged up to their limits, saved as NBT
package net.neoforged.neoforge.items;

import java.util.Arrays;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    protected final ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.EMPTY);
    }

    @Override
    public int getSlots() {
        return stacks.length;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.isEmpty() || !isItemValid(slot, stack)) return stack;
        ItemStack existing = stacks[slot];
        // Only the item is compared here, while NeoForge also requires matching components before
        // it merges into an occupied slot.
        if (!existing.isEmpty() && !existing.is(stack.getItem())) return stack;
        int moved = Math.min(stack.getCount(), getStackLimit(slot, stack) - existing.getCount());
        if (moved <= 0) return stack;
        if (!simulate) {
            if (existing.isEmpty()) stacks[slot] = stack.copyWithCount(moved);
            else existing.grow(moved);
            onContentsChanged(slot);
        }
        return stack.copyWithCount(stack.getCount() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks[slot];
        int taken = Math.min(amount, Math.min(existing.getCount(), existing.getMaxStackSize()));
        if (taken <= 0) return ItemStack.EMPTY;
        if (!simulate) {
            stacks[slot] = existing.copyWithCount(existing.getCount() - taken);
            onContentsChanged(slot);
        }
        return existing.copyWithCount(taken);
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    protected int getStackLimit(int slot, ItemStack stack) {
        return Math.min(getSlotLimit(slot), stack.getMaxStackSize());
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    protected void onContentsChanged(int slot) {
    }

    /**
     * NeoForge writes an Items list tagged by Slot plus a Size, but here each non-empty slot is a
     * compound named by its index, holding id and count.
     */
    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        for (int slot = 0; slot < stacks.length; slot++) {
            if (stacks[slot].isEmpty()) continue;
            CompoundTag stackTag = new CompoundTag();
            stackTag.putString("id", String.valueOf(stacks[slot].getItem()));
            stackTag.putInt("count", stacks[slot].getCount());
            tag.put(String.valueOf(slot), stackTag);
        }
        return tag;
    }

    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag tag) {
        for (int slot = 0; slot < stacks.length; slot++) {
            CompoundTag stackTag = tag.getCompound(String.valueOf(slot));
            stacks[slot] = stackTag.contains("id")
                    ? new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(stackTag.getString("id"))), stackTag.getInt("count"))
                    : ItemStack.EMPTY;
        }
    }
}
