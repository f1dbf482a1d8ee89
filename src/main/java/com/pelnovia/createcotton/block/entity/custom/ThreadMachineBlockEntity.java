/*
 * Turns cotton balls and empty spools into cotton thread, which is dyed when a dye is present,
 * inside a Create kinetic machine. Four slots hold spools, cotton, thread and dye. Each side maps
 * to one slot: cotton enters from the back, spools from the counter-clockwise side, dye from the
 * top, and thread leaves from the clockwise side. Belt hooks flip the belt direction to find the
 * entry side and route the item into that side's slot. Each cycle the base class completes uses 5
 * cotton, 1 spool and any dye, and adds one thread.
 */
package com.pelnovia.createcotton.block.entity.custom;

import com.pelnovia.createcotton.block.custom.ThreadMachineBlock;
import com.pelnovia.createcotton.block.entity.ModBlockEntities;
import com.pelnovia.createcotton.item.ModItems;
import com.pelnovia.createcotton.item.custom.ColoredMachineItem;
import com.pelnovia.createcotton.util.ModTags;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

public class ThreadMachineBlockEntity extends MachineBlockEntity {
    private static final int SPOOL_SLOT = 0;
    private static final int COTTON_SLOT = 1;
    private static final int THREAD_SLOT = 2;
    private static final int DYE_SLOT = 3;
    /**
     * Per-side views over the shared inventory, built once and handed out by getCapability.
     */
    private final IItemHandler cottonInputCapability;
    private final IItemHandler spoolInputCapability;
    private final IItemHandler dyeInputCapability;
    private final IItemHandler outputCapability;

    public ThreadMachineBlockEntity (BlockEntityType<? extends MachineBlockEntity> typeIn, BlockPos pos, BlockState state) {
        super(typeIn,pos,state);

        // This must be assigned before the wrappers below are built, because they read the
        // inventory field when created.
        inventory = new ItemStackHandler(4) {
            @Override
            protected void onContentsChanged(int slot) {
                // Any slot change marks the block entity as changed so that it is saved.
                setChanged();
            }

            @Override
            public int getSlotLimit(int slot) {
                // The cotton slot holds twice the base limit, for example 128 when the base is 64.
                if (slot == COTTON_SLOT) return super.getSlotLimit(slot) * 2;
                return super.getSlotLimit(slot);
            }

            @Override
            protected int getStackLimit(int slot, @NotNull ItemStack stack) {
                // Only cotton balls get the doubled cap; other items keep the normal per-item
                // limit.
                if (slot == COTTON_SLOT && stack.is(ModItems.COTTON_BALL.get())) return getSlotLimit(slot);
                return super.getStackLimit(slot, stack);
            }

            @Override
            public boolean isItemValid(int slot, ItemStack stack) {
                // An empty stack is rejected for every slot.
                if (stack.isEmpty()) return false;
                if (slot == SPOOL_SLOT) return stack.is(ModItems.EMPTY_SPOOL.get());
                if (slot == COTTON_SLOT) return stack.is(ModItems.COTTON_BALL.get());
                if (slot == THREAD_SLOT) return stack.is(ModTags.Items.COTTON_THREAD);
                if (slot == DYE_SLOT) return stack.is(Tags.Items.DYES);
                return false;
            }

            @Override
            public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
                // Invalid items come back whole, so inserts through the wrappers and belts follow
                // the same slot rules.
                if (!isItemValid(slot, stack)) return stack;
                return super.insertItem(slot, stack, simulate);
            }

            // Extraction always takes from the thread slot, whatever slot is asked for
            @Override
            public @NotNull ItemStack extractItem(int slot, int amount, boolean simulate) {
                return super.extractItem(THREAD_SLOT, amount, simulate);
            }
        };

        // The three input sides become insert-only views, and the thread slot becomes
        // extract-only.
        cottonInputCapability = createInputWrapper(COTTON_SLOT);
        spoolInputCapability = createInputWrapper(SPOOL_SLOT);
        dyeInputCapability = createInputWrapper(DYE_SLOT);
        outputCapability = outputOnlySlot(THREAD_SLOT);
    }

    protected ItemStack handleBeltItem(TransportedItemStack transportedItemStack, Direction direction, boolean simulate) {
        // The belt's direction is flipped to give the side the item enters on. A copy is inserted
        // so the transported stack is not changed, and the remainder is returned.
        return insertFromSide(direction.getOpposite(), transportedItemStack.stack.copy(), simulate);
    }

    protected boolean isFullForBelt (Direction side) {
       // A side with no input slot counts as full, so belts treat it as occupied.
       return isInputFull(side.getOpposite());
    }

    protected boolean canAcceptFromBelt(Direction side) {
        return canAccept(side.getOpposite()) && !isInputFull(side.getOpposite());
    }

    private ItemStack insertFromSide(Direction side, ItemStack stack, boolean simulate) {
        int slot = getInputSlot(side);

        // -1 marks a side with no input slot, and the unchanged stack signals that nothing was
        // inserted.
        if (slot == -1) return stack;
        if (!inventory.isItemValid(slot, stack)) return stack;

        return inventory.insertItem(slot, stack, simulate);
    }

    private int getInputSlot(Direction side) {
        if (side == getDyeInputSide()) return DYE_SLOT;
        if (side == getCottonInputSide()) return COTTON_SLOT;
        if (side == getSpoolInputSide()) return SPOOL_SLOT;
        return -1;
    }

    private boolean isInputFull(Direction side) {
        int slot = getInputSlot(side);
        if (slot == -1) return true;

        // Compares against the slot limit, so the cotton slot is full only at its doubled cap (for
        // example 128).
        return inventory.getStackInSlot(slot).getCount() >= inventory.getSlotLimit(slot);
    }

    private Direction getCottonInputSide() {
        // For example, facing north means cotton enters from the south.
        return getBlockState().getValue(ThreadMachineBlock.HORIZONTAL_FACING).getOpposite();
    }

    private Direction getSpoolInputSide() {
        // Facing north gives west for spools, which makes east the output side.
        return getBlockState().getValue(ThreadMachineBlock.HORIZONTAL_FACING).getCounterClockWise(Direction.Axis.Y);
    }

    private Direction getDyeInputSide() {
        return Direction.UP;
    }

    private Direction getOutputSide() {
        return getSpoolInputSide().getOpposite();
    }

    private boolean canAccept (Direction side) {
        return (side == getCottonInputSide() || side == getSpoolInputSide() || side == getDyeInputSide());
    }
    private int getEmptySpoolCount() { return inventory.getStackInSlot(SPOOL_SLOT).getCount(); }
    private int getCottonCount() { return inventory.getStackInSlot(COTTON_SLOT).getCount(); }
    private int getThreadCount() {
        return inventory.getStackInSlot(THREAD_SLOT).getCount();
    }
    private int getDyeCount() {
        return inventory.getStackInSlot(DYE_SLOT).getCount();
    }

    @Override
    protected boolean canProgress() {
        // Requires one cycle's worth of input, 5 cotton and 1 spool; the base tick also checks
        // getProgressBlocker.
        return getCottonCount() >= 5 && getEmptySpoolCount() > 0;
    }

    public IItemHandler getCapability (Direction side) {
        // A null side returns null. The front and bottom sides also get no handler.
        if (side == null) return null;
        if (side == getCottonInputSide()) return cottonInputCapability;
        if (side == getSpoolInputSide()) return spoolInputCapability;
        if (side == getOutputSide()) return outputCapability;
        if (side == getDyeInputSide()) return dyeInputCapability;

        return null;
    }

    protected void Debug () {
        // Adds the slot counts to the base debug output.
        System.out.println("Thread count: " + getThreadCount());
        System.out.println("Cotton count: " + getCottonCount());
        System.out.println("Empty Spool count: " + getEmptySpoolCount());
        System.out.println("Dye Count: " + getDyeCount());
        System.out.println("Is valid: " + inventory.isItemValid(THREAD_SLOT,new ItemStack(ModItems.WHITE_THREAD.get())));
    }

    @Override
    public boolean getProgressBlocker() {
        ItemStack threadSlot = inventory.getStackInSlot(THREAD_SLOT);
        ItemStack dyeSlot = inventory.getStackInSlot(DYE_SLOT);
        // With thread present, progress blocks when the thread stack is at its max stack size. If
        // dye is present, the method returns whether its color differs from the thread's, without
        // reaching the speed check. If there is no dye, only white thread may continue. This
        // assumes the thread-slot item is a ColoredMachineItem and the dye-slot item is a DyeItem.
        if (getThreadCount() > 0) {
            ColoredMachineItem thread = (ColoredMachineItem) threadSlot.getItem();
            if (getThreadCount() >= threadSlot.getMaxStackSize()) return true;

            if (getDyeCount() > 0) {
                DyeItem dye = (DyeItem) dyeSlot.getItem();
                return dye.getDyeColor() != thread.color;
            }
            if (thread.color != DyeColor.WHITE) return true;
        }

        return super.getProgressBlocker();
    }

    @Override
    public void onProgressDone() {
        ItemStack threadSlot = inventory.getStackInSlot(THREAD_SLOT);
        ItemStack dyeSlot = inventory.getStackInSlot(DYE_SLOT);

        if (getThreadCount() > 0) {
            // Existing thread grows in place by one, and one dye is used up.
            threadSlot.grow(1);
            dyeSlot.shrink(1);
        } else {
            // With no dye the new thread is white, and the thread item for that color is looked up
            // in the cotton thread tag.
            DyeColor color = getDyeCount() > 0 ? ((DyeItem)dyeSlot.getItem()).getDyeColor() : DyeColor.WHITE;

            // Inserting through the inventory runs isItemValid and onContentsChanged.
            inventory.insertItem(THREAD_SLOT, new ItemStack(ColoredMachineItem.getItemByDyeColor(color, ModTags.Items.COTTON_THREAD)), false);

            dyeSlot.shrink(1);
        }
        // These stacks are shrunk directly; the base lazyTick calls setChanged afterwards.
        inventory.getStackInSlot(COTTON_SLOT).shrink(5);
        inventory.getStackInSlot(SPOOL_SLOT).shrink(1);
    }

    /**
     * The constructor used by the registered block entity type.
     */
    public ThreadMachineBlockEntity(BlockPos pos, BlockState state) {
        this(ModBlockEntities.THREAD_MACHINE_BLOCK_ENTITY.get(), pos, state);
    }
}
