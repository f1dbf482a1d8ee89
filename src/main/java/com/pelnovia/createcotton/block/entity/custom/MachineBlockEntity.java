/*
 * A base for Create kinetic machines that hold an item inventory and build up a progress counter
 * from rotation speed. On the server, each lazy tick either resets progress to 0 when the machine
 * is blocked or cannot progress, or adds the absolute speed to it. When progress reaches
 * MachineBlock.MAX_PROGRESS, onProgressDone runs and progress resets. Subclasses must assign
 * inventory in their constructor before it is saved, loaded, inserted into, extracted from,
 * dropped or wrapped, and they override the belt hooks, which refuse belt input by default.
 */
package com.pelnovia.createcotton.block.entity.custom;

import com.pelnovia.createcotton.block.custom.MachineBlock;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.belt.behaviour.DirectBeltInputBehaviour;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.item.ItemHelper;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.wrapper.RangedWrapper;

import org.jetbrains.annotations.NotNull;

public class MachineBlockEntity extends KineticBlockEntity {
    /**
     * Stays null until a subclass constructor assigns it, and every item method here dereferences
     * it.
     */
    public ItemStackHandler inventory = null;
    protected int progress;

    public MachineBlockEntity(BlockEntityType<?> typeIn, BlockPos pos, BlockState state) {
        super(typeIn, pos, state);
    }

    @Override
    protected void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        // The inventory is also written for client packets, so client copies receive the slot
        // contents.
        compound.put("Inventory", inventory.serializeNBT(registries));
        compound.putInt("Progress",progress);
        super.write(compound, registries, clientPacket);
    }

    @Override
    protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        // A missing "Inventory" tag keeps the current contents, while a missing "Progress" reads
        // as 0.
        if (compound.contains("Inventory")) {
            inventory.deserializeNBT(registries,compound.getCompound("Inventory"));
        }

        progress = compound.getInt("Progress");
        super.read(compound, registries, clientPacket);
    }
    /**
     * Fills matching stacks first, then empty slots, and returns what did not fit. With simulate
     * true the inventory is left unchanged.
     */
    public ItemStack insertItem(ItemStack stack,boolean simulate) {
        return ItemHandlerHelper.insertItemStacked(inventory, stack, simulate);
    }

    /**
     * Delegates to Create's ItemHelper with a predicate that matches only the given item.
     */
    public ItemStack extractItem(Item item, boolean simulate) {
        return ItemHelper.extract(inventory,(itemStack) -> itemStack.is(item), simulate);
    }

    /**
     * Only called from lazyTick when debug is set; the subclass Debug hook then adds its own
     * lines.
     */
    public void StartDebug () {
        System.out.println("_________________________________________________________________________________");
        System.out.println("Progress: " + progress);
        System.out.println("Progress blocked:" + (getProgressBlocker() || !canProgress()));
        System.out.println("Finished this frame: " + wasFinishedThisFrame);
        Debug();
    }
    protected void Debug () {}

    protected boolean debug = false;

    /**
     * True only on the lazy tick where progress reached the limit.
     */
    private boolean wasFinishedThisFrame;

    @Override
    public void lazyTick() {
        super.lazyTick();
        // Cleared before the client-side return, so clients also see it reset every lazy tick.
        wasFinishedThisFrame = false;
        if (level == null || level.isClientSide) return;

        if (!canProgress() || getProgressBlocker()) {
            progress = 0;
            if (debug) StartDebug();
            return;
        }

        // Direction does not matter: a speed of -32 and a speed of 32 both add 32.
        progress += Math.abs(getSpeed());

        // Progress is reset to 0 instead of reduced by the limit, so any overshoot is discarded.
        if (progress >= MachineBlock.MAX_PROGRESS) {
            wasFinishedThisFrame = true;
            onProgressDone();

            progress = 0;
        }

        if (debug) StartDebug();
        setChanged();
    }

    /**
     * By default a stopped machine (speed 0) is blocked; subclasses add item-based conditions.
     */
    public boolean getProgressBlocker () {
        return getSpeed() == 0;
    };

    public void onProgressDone() {};

    /**
     * The default returns the blocker result, and subclasses replace it with their own input
     * checks.
     */
    protected boolean canProgress () {
        return getProgressBlocker();
    }
    public void destroy() {
        super.destroy();
        // Drops every stack in the inventory at the block's position after the base teardown.
        ItemHelper.dropContents(level, worldPosition, inventory);
    }

    protected DirectBeltInputBehaviour directBeltInputBehaviour;

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        super.addBehaviours(behaviours);

        // Wires Create's belt input, with funnels allowed, to the three overridable hooks below.
        directBeltInputBehaviour = new DirectBeltInputBehaviour(this)
                .allowingBeltFunnels()
                .onlyInsertWhen(this::canAcceptFromBelt)
                .considerOccupiedWhen(this::isFullForBelt)
                .setInsertionHandler(this::handleBeltItem);

        behaviours.add(directBeltInputBehaviour);
    }

    /**
     * An insert-only view of one slot: extraction always yields an empty stack.
     */
    protected IItemHandler createInputWrapper(int slot) {
        return new RangedWrapper(inventory, slot, slot + 1) {
            @Override
            public ItemStack extractItem(int slot, int amount, boolean simulate) {
                return ItemStack.EMPTY;
            }
        };
    }

    /**
     * Extraction works only while the slot holds the given item; otherwise the result is empty.
     */
    protected IItemHandler createConditionalInputWrapper(int slot, Item exception) {
        return new RangedWrapper(inventory, slot, slot + 1) {
            @Override
            public ItemStack extractItem(int slot, int amount, boolean simulate) {
                if (getStackInSlot(slot).is(exception)) {
                    return super.extractItem(slot, amount, simulate);
                }
                return ItemStack.EMPTY;
            }
        };
    }
    /**
     * The same as the overload above, but it matches the slot stack against an item tag.
     */
    protected IItemHandler createConditionalInputWrapper(int slot, TagKey<Item> exception) {
        return new RangedWrapper(inventory, slot, slot + 1) {
            @Override
            public ItemStack extractItem(int slot, int amount, boolean simulate) {
                if (getStackInSlot(slot).is(exception)) {
                    return super.extractItem(slot, amount, simulate);
                }
                return ItemStack.EMPTY;
            }
        };
    }
    /**
     * An extract-only view of one slot: every insert hands the whole stack back.
     */
    protected IItemHandler outputOnlySlot(int slot) {
        return new RangedWrapper(inventory, slot, slot + 1) {
            @Override
            public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
                return stack;
            }
        };
    }
    /**
     * By default belts are never accepted and are always treated as occupied, and handleBeltItem
     * returns null.
     */
    protected boolean canAcceptFromBelt(Direction side) { return false; }
    protected boolean isFullForBelt (Direction side) { return true; }
    protected ItemStack handleBeltItem(TransportedItemStack transportedItemStack, Direction direction, boolean simulate) {return null;}
}
