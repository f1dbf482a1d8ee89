/*
 * Block entity for a knitting machine with three slots: thread, dye and fabric. Thread and dye
 * come in from belts or from per-side item handlers on sides derived from the block's facing. The
 * fabric slot can only be drained. The machine overrides its parent's progress hooks. Each
 * finished cycle uses one thread, and also one dye when the thread is white. It adds one fabric of
 * the resulting color and counts a freed spool. lazyTick places those spools into the fabric slot
 * once it is empty, and write/read keep the pending count across saves.
 */
package com.pelnovia.createcotton.block.entity.custom;

import com.pelnovia.createcotton.block.custom.KnittingMachineBlock;
import com.pelnovia.createcotton.block.entity.ModBlockEntities;
import com.pelnovia.createcotton.item.ModItems;
import com.pelnovia.createcotton.item.custom.ColoredMachineItem;
import com.pelnovia.createcotton.util.ModTags;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;
import com.simibubi.create.foundation.item.ItemHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

public class KnittingMachineBlockEntity extends MachineBlockEntity {
    /**
     * Slot indices into the three-slot inventory; the index also selects the rule applied in
     * isItemValid.
     */
    private static final int THREAD_SLOT = 0;
    private static final int DYE_SLOT = 1;
    private static final int FABRIC_SLOT = 2;

    /**
     * Per-side handlers built once in the constructor and handed out by getCapability according to
     * the current facing.
     */
    private final IItemHandler dyeInputCapability;
    private final IItemHandler threadInputCapability;
    private final IItemHandler outputCapability;

    public KnittingMachineBlockEntity(BlockEntityType<? extends MachineBlockEntity> type, BlockPos pos, BlockState state) {
        super(type, pos, state);

        // Replaces the inherited inventory with a three-slot handler. Calling setChanged on every
        // change marks the block entity dirty so it is saved.
        inventory = new ItemStackHandler(3) {
            @Override
            protected void onContentsChanged(int slot) {
                KnittingMachineBlockEntity.this.setChanged();
            }

            @Override
            public boolean isItemValid(int slot, @NotNull ItemStack stack) {
                if (stack.isEmpty()) return false;
                if (slot == THREAD_SLOT) {
                    return stack.is(ModTags.Items.COTTON_THREAD);
                }
                else if (slot == FABRIC_SLOT) {
                    return stack.is(ModTags.Items.COTTON_FABRICS) || stack.is(ModItems.EMPTY_SPOOL.get());
                }
                else if (slot == DYE_SLOT) {
                    // only the dye already in the slot may be added
                    if (getStackInSlot(slot).getCount() > 0) {
                        return stack.getItem() == getStackInSlot(slot).getItem();
                    }
                    // With the dye slot empty, any item in the common dyes tag is accepted. From
                    // then on the slot only takes that same item until it runs out.
                    return stack.is(Tags.Items.DYES);
                }
                return false;
            }
            @Override
            public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
                // Rechecking validity here means direct inserts follow the slot rules too.
                // Returning the whole stack signals that nothing was inserted.
                if (!isItemValid(slot, stack)) return stack;
                return super.insertItem(slot, stack, simulate);
            }
            @Override
            public @NotNull ItemStack extractItem(int slot, int amount, boolean simulate) {
                // Extraction works only while the slot holds empty spools or a cotton fabric; any
                // other content yields EMPTY, so thread and dye cannot be pulled back out through
                // this handler.
                if (inventory.getStackInSlot(slot).is(ModItems.EMPTY_SPOOL.get()) || inventory.getStackInSlot(slot).is(ModTags.Items.COTTON_FABRICS)) {
                    return super.extractItem(slot, amount, simulate);
                }
                return ItemStack.EMPTY;
            }
        };
        this.dyeInputCapability = createInputWrapper(DYE_SLOT);
        this.threadInputCapability = createInputWrapper(THREAD_SLOT);
        this.outputCapability = outputOnlySlot(FABRIC_SLOT);
    }

    @Override
    protected ItemStack handleBeltItem(TransportedItemStack transported, Direction side, boolean simulate) {
        // The side is flipped before the slot lookup. For example, when facing NORTH the dye side
        // is SOUTH, so a belt call with side NORTH reaches the dye slot.
        return insertFromSide(side.getOpposite(), transported.stack.copy(), simulate);
    }

    @Override
    protected boolean isFullForBelt(Direction side) {
        return isInputFull(side.getOpposite());
    }

    @Override
    protected boolean canAcceptFromBelt(Direction side) {
        return canAccept(side.getOpposite()) && !isInputFull(side.getOpposite());
    }

    private ItemStack insertFromSide(Direction side, ItemStack stack, boolean simulate) {
        int slot = getInputSlot(side);
        // A side that is not an input maps to -1, and the stack comes back unchanged, meaning
        // nothing was accepted.
        if (slot == -1 || !inventory.isItemValid(slot, stack)) return stack;
        return inventory.insertItem(slot, stack, simulate);
    }

    private int getInputSlot(Direction side) {
        if (side == getDyeInputSide()) return DYE_SLOT;
        if (side == getThreadInputSide()) return THREAD_SLOT;
        return -1;
    }

    private boolean isInputFull(Direction side) {
        int slot = getInputSlot(side);
        // Sides that are not inputs count as full, so belts treat them as unable to take items.
        if (slot == -1) return true;
        return inventory.getStackInSlot(slot).getCount() >= inventory.getSlotLimit(slot);
    }

    private Direction getDyeInputSide() {
        // Sides are relative to facing. When facing NORTH, dye enters from SOUTH, thread from WEST
        // (counter-clockwise around Y), and fabric leaves through EAST.
        return getBlockState().getValue(KnittingMachineBlock.HORIZONTAL_FACING).getOpposite();
    }

    private Direction getThreadInputSide() {
        return getBlockState().getValue(KnittingMachineBlock.HORIZONTAL_FACING).getCounterClockWise(Direction.Axis.Y);
    }

    private Direction getOutputSide() {
        return getThreadInputSide().getOpposite();
    }

    private boolean canAccept(Direction side) {
        return side == getDyeInputSide() || side == getThreadInputSide();
    }


    private int getFabricCount()
    {
        return inventory.getStackInSlot(FABRIC_SLOT).getCount();
    }

    private int getDyeCount()
    {
        return inventory.getStackInSlot(DYE_SLOT).getCount();
    }

    private int getThreadCount()
    {
        return inventory.getStackInSlot(THREAD_SLOT).getCount();
    }

    /**
     * Spools freed by used thread that have not yet been returned to the fabric slot; they are
     * saved under "EmptySpools" and dropped when the block is destroyed.
     */
    int emptySpools = 0;

    public int getEmptySpoolCount()
    {
        return emptySpools;
    }
    public void setEmptySpoolCount(int count)
    {
        emptySpools = count;
    }

    public IItemHandler getCapability(Direction side) {
        // A null side, or any side other than the three handled ones, exposes no handler.
        if (side == null) return null;
        if (side == getDyeInputSide()) return dyeInputCapability;
        if (side == getThreadInputSide()) return threadInputCapability;
        if (side == getOutputSide()) return outputCapability;
        return null;
    }


    @Override
    protected void Debug()
    {
        System.out.println("Thread count: " + getThreadCount());
        System.out.println("Dye count: " + getDyeCount());
        System.out.println("Fabric count: " + getFabricCount());
        System.out.println("Item in thread slot: " + inventory.getStackInSlot(THREAD_SLOT).getDisplayName());
        System.out.println("Empty spool count: " + getEmptySpoolCount());
    }

    /**
     * Returns true when progress must stop. The casts expect a non-spool fabric item to be a
     * ColoredMachineItem and a dye to be a DyeItem.
     */
    @Override
    public boolean getProgressBlocker()
    {
        ItemStack threadSlot = inventory.getStackInSlot(THREAD_SLOT);
        ItemStack fabricSlot = inventory.getStackInSlot(FABRIC_SLOT);
        ItemStack dyeSlot = inventory.getStackInSlot(DYE_SLOT);

        // existing fabric must match the color that would be produced
        if (getFabricCount() > 0 && !fabricSlot.is(ModItems.EMPTY_SPOOL.get()) && !threadSlot.is(ModItems.EMPTY_SPOOL.get()))
        {
            ColoredMachineItem fabric = (ColoredMachineItem) fabricSlot.getItem();
            // A full fabric stack stops the machine because there is no room for the next piece.
            if (getFabricCount() >= fabricSlot.getMaxStackSize()) return true;
            // White thread plus dye produces the dye's color. For example, red fabric with white
            // thread and blue dye blocks progress.
            if (getDyeCount() > 0 && threadSlot.is(ModItems.WHITE_THREAD.get()))
            {
                DyeItem dye = (DyeItem) dyeSlot.getItem();
                return fabric.color != dye.getDyeColor();
            }
            else if (getThreadCount() > 0)
            {
                // Without usable dye, the produced color is the thread's own color.
                ColoredMachineItem thread = (ColoredMachineItem) threadSlot.getItem();
                return thread.color != fabric.color;
            }
        }

        // An empty spool in either slot blocks progress, so returned spools must be removed first.
        // Otherwise the parent's rule decides, and that is also the path taken when the fabric
        // slot is empty.
        return (fabricSlot.is(ModItems.EMPTY_SPOOL.get()) || threadSlot.is(ModItems.EMPTY_SPOOL.get())) || super.getProgressBlocker();
    }

    @Override
    protected boolean canProgress() {
        // Only thread is required; dye is optional and only matters with white thread.
        return getThreadCount() > 0;
    }

    @Override
    public void lazyTick()
    {
        super.lazyTick();
        // once the fabric is taken out, return the used spools
        if (getFabricCount() == 0 && getEmptySpoolCount() > 0)
        {
            // Spools are returned only once the fabric slot is empty, so they never mix with
            // fabric. The pending counter is then reset.
            ItemStack stack = new ItemStack(ModItems.EMPTY_SPOOL.get());
            stack.setCount(getEmptySpoolCount());
            inventory.insertItem(FABRIC_SLOT, stack, false);
            emptySpools = 0;
        }
        // Marking the block changed on every lazy tick keeps the spool counter's latest value
        // saved.
        setChanged();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Pending spools are not in the inventory, so a temporary one-slot handler is used to drop
        // them at the block's position.
        ItemStackHandler spools = new ItemStackHandler(1);
        spools.insertItem(0, new ItemStack(ModItems.EMPTY_SPOOL.get(), emptySpools), false);
        ItemHelper.dropContents(level, worldPosition, spools);
    }

    @Override
    protected void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        compound.putInt("EmptySpools", emptySpools);
        super.write(compound, registries, clientPacket);
    }

    @Override
    protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        // getInt yields 0 when the key is missing, so older saves start with no pending spools.
        emptySpools = compound.getInt("EmptySpools");
        super.read(compound, registries, clientPacket);
    }

    @Override
    public void onProgressDone()
    {
        ItemStack threadSlot = inventory.getStackInSlot(THREAD_SLOT);
        ItemStack fabricSlot = inventory.getStackInSlot(FABRIC_SLOT);
        ItemStack dyeSlot = inventory.getStackInSlot(DYE_SLOT);
        // When fabric is already present only its count grows; matching colors were already
        // enforced by getProgressBlocker.
        if (getFabricCount() > 0)
        {
            if (threadSlot.is(ModItems.WHITE_THREAD.get()) && getDyeCount() > 0) dyeSlot.shrink(1);
            fabricSlot.grow(1);
        }
        else
        {
            ItemStack stack;
            if (threadSlot.is(ModItems.WHITE_THREAD.get()) && getDyeCount() > 0)
            {
                DyeItem dye = (DyeItem) dyeSlot.getItem();
                // The fabric item is looked up by color within the fabrics tag. The dye is used
                // only on this white-thread path.
                stack = new ItemStack(ColoredMachineItem.getItemByDyeColor(dye.getDyeColor(), ModTags.Items.COTTON_FABRICS));
                inventory.getStackInSlot(DYE_SLOT).shrink(1);
            }
            else
            {
                DyeColor threadColor = ((ColoredMachineItem)threadSlot.getItem()).color;
                stack = new ItemStack(ColoredMachineItem.getItemByDyeColor(threadColor, ModTags.Items.COTTON_FABRICS));
            }
            insertItem(stack, false);

        }
        // Every cycle uses one thread and frees one spool. For example, with 3 white thread and 2
        // blue dye: cycle 1 gives 1 blue fabric, 1 dye, 2 thread and 1 spool; cycle 2 gives 2
        // fabric, 0 dye and 1 thread. After that, white thread and blue fabric differ, so
        // getProgressBlocker stops the machine.
        inventory.getStackInSlot(THREAD_SLOT).shrink(1);
        emptySpools++;
    }

    public KnittingMachineBlockEntity(BlockPos pos, BlockState state) {
        // Convenience constructor that uses the registered knitting machine block entity type.
        this(ModBlockEntities.KNITTING_MACHINE_BLOCK_ENTITY.get(), pos, state);
    }
}
