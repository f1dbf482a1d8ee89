/*
 * Drives the thread and knitting machines through a test level and reads slots back as text. Each
 * test places a machine, turns it from the north face at a given speed, fills its inventory and
 * advances the level tick by tick. Thread machine slots are spool 0, cotton 1, output 2 and dye 3.
 * Knitting machine slots are thread 0, dye 1 and output 2, and its returned spools are counted
 * apart from those slots. The tests cover recipes and their blocking rules, hand and belt feeding
 * per face, per-face item capabilities, saving and loading, and what breaking drops.
 */
package com.pelnovia.createcotton.block.entity.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelnovia.createcotton.block.ModBlocks;
import com.pelnovia.createcotton.item.ModItems;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MachineBlockEntityTest {
    /**
     * Every machine sits at this one position, so getCapability, feedBelt and destroyBlock reach
     * the machine placed last.
     */
    static final BlockPos POS = new BlockPos(0, 64, 0);
    Level level = new Level(false);

    @BeforeAll
    static void start() throws Exception {
        Main.start();
    }

    /**
     * The caller's target type picks T; if the block entity at POS is of another class, the cast
     * fails at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    <T extends MachineBlockEntity> T place(Block machine, float speed) {
        // A new level each time, so earlier machines and drops don't carry over; later asserts use
        // this level.
        level = new Level(false);
        assertTrue(level.placeItem(new ItemStack(machine.asItem()), POS, Direction.NORTH));
        // Speed goes in through the north face; threadMachineRules shows that turns from SOUTH or
        // UP are refused.
        assertTrue(level.turn(POS, Direction.NORTH, speed));
        return (T) level.getBlockEntity(POS);
    }

    static ItemStack stack(Item item, int count) {
        return new ItemStack(item, count);
    }

    static Item dye(DyeColor color) {
        return DyeItem.byColor(color);
    }

    /**
     * Ticks the whole level, then reports one slot as "count id", e.g. "0 air" when empty.
     */
    String tick(MachineBlockEntity machine, int times, int slot) {
        for (int i = 0; i < times; i++) level.tick();
        return machine.inventory.getStackInSlot(slot).toString();
    }

    /**
     * Goes through machine.insertItem, which sorts each stack into its slot by item; a null dye
     * gives undyed thread.
     */
    ThreadMachineBlockEntity threadMachine(int cotton, int spools, Item dye, float speed) {
        ThreadMachineBlockEntity machine = place(ModBlocks.THREAD_MACHINE_BLOCK.get(), speed);
        machine.insertItem(stack(ModItems.COTTON_BALL.get(), cotton), false);
        machine.insertItem(stack(ModItems.EMPTY_SPOOL.get(), spools), false);
        if (dye != null) machine.insertItem(new ItemStack(dye), false);
        return machine;
    }

    KnittingMachineBlockEntity knittingMachine(Item thread, Item dye) {
        // Knitting always runs at speed 256, which finishes a fabric in one tick.
        KnittingMachineBlockEntity machine = place(ModBlocks.KNITTING_MACHINE_BLOCK.get(), 256);
        machine.insertItem(new ItemStack(thread), false);
        if (dye != null) machine.insertItem(new ItemStack(dye), false);
        return machine;
    }

    @Test
    void threadMachineSpinsCottonIntoDyedThread() {
        ThreadMachineBlockEntity machine = threadMachine(12, 2, dye(DyeColor.RED), 256);
        // A second red dye, so each thread to be made has its own dye.
        machine.insertItem(new ItemStack(dye(DyeColor.RED)), false);
        // 12 cotton at 5 per thread, with 2 spools and 2 dyes, gives 2 red threads; 2 cotton are
        // left and the spools and dye run out.
        assertEquals("2 createcotton:red_thread", tick(machine, 11, 2));
        assertEquals("[0 air, 2 createcotton:cotton_ball, 2 createcotton:red_thread, 0 air]", contents(machine));
        // Extracting through the machine hands out the output slot's stack.
        assertEquals("2 createcotton:red_thread", machine.extractItem(ModItems.COTTON_BALL.get(), false).toString());
    }

    @Test
    void threadMachineRules() {
        // Baseline: 5 cotton, 1 spool and speed 256 make one white thread in one tick; each
        // following line removes one condition.
        assertEquals("1 createcotton:white_thread", tick(threadMachine(5, 1, null, 256), 1, 2));
        // Speed 0 never advances progress.
        assertEquals("0 air", tick(threadMachine(5, 1, null, 0), 1, 2));
        // 4 cotton is one short of the 5 a thread needs.
        assertEquals("0 air", tick(threadMachine(4, 1, null, 256), 1, 2));
        assertEquals("0 air", tick(threadMachine(5, 0, null, 256), 1, 2));
        // Blue dye would make blue thread, which can't stack onto the red thread already in the
        // output, so nothing is made.
        ThreadMachineBlockEntity otherDye = threadMachine(5, 1, dye(DyeColor.BLUE), 256);
        otherDye.inventory.insertItem(2, new ItemStack(ModItems.RED_THREAD.get()), false);
        assertEquals("1 createcotton:red_thread", tick(otherDye, 1, 2));
        // Undyed white thread can't stack onto red thread either.
        ThreadMachineBlockEntity noDye = threadMachine(5, 1, null, 256);
        noDye.inventory.insertItem(2, new ItemStack(ModItems.RED_THREAD.get()), false);
        assertEquals("1 createcotton:red_thread", tick(noDye, 1, 2));
        // Turning backwards still spins a thread in one tick; 10 cotton and 2 spools allow two
        // threads.
        ThreadMachineBlockEntity full = threadMachine(10, 2, null, -256);
        assertEquals("1 createcotton:white_thread", tick(full, 1, 2));
        // Fills the output to 63 + 1 = 64, a full stack; the second thread is never added, though
        // inputs remain.
        full.inventory.insertItem(2, stack(ModItems.WHITE_THREAD.get(), 63), false);
        assertEquals("64 createcotton:white_thread", tick(full, 10, 2));
        // The cotton slot holds at most 128, so 2 of the 130 are refused.
        assertEquals(128, threadMachine(130, 0, null, 256).inventory.getStackInSlot(1).getCount());
        // This level's machine was turned from NORTH; turns from other faces are rejected.
        assertFalse(level.turn(POS, Direction.SOUTH, 256));
        assertFalse(level.turn(POS, Direction.UP, 256));
    }

    @Test
    void knittingMachineKnitsFabricAndReturnsSpools() {
        KnittingMachineBlockEntity machine = knittingMachine(ModItems.RED_THREAD.get(), null);
        // One tick at speed 256 knits one red fabric from red thread without dye.
        assertEquals("1 createcotton:red_fabric", tick(machine, 1, 2));
        // The east face exposes the output slot.
        IItemHandler output = level.getCapability(Capabilities.ItemHandler.BLOCK, POS, Direction.EAST);
        assertEquals("1 createcotton:red_fabric", output.extractItem(0, 64, false).toString());
        // Once the output is empty, the used spool is put into it.
        assertEquals("1 createcotton:empty_spool", tick(machine, 10, 2));

        KnittingMachineBlockEntity dyed = knittingMachine(ModItems.WHITE_THREAD.get(), dye(DyeColor.BLUE));
        // A second thread and dye, so two blue fabrics get made.
        dyed.insertItem(new ItemStack(ModItems.WHITE_THREAD.get()), false);
        dyed.insertItem(new ItemStack(dye(DyeColor.BLUE)), false);
        // The fabric stays in the output and no spool is placed there; the dye slot ends empty
        // after two uses.
        assertEquals("2 createcotton:blue_fabric", tick(dyed, 11, 2));
        assertTrue(dyed.inventory.getStackInSlot(1).isEmpty());
    }

    @Test
    void knittingMachineRules() {
        KnittingMachineBlockEntity machine = knittingMachine(ModItems.BLUE_THREAD.get(), null);
        machine.inventory.insertItem(2, new ItemStack(ModItems.RED_FABRIC.get()), false);
        // Blue fabric can't stack on red fabric, so the blue thread stays unused in slot 0.
        assertEquals("1 createcotton:red_fabric", tick(machine, 1, 2));
        assertEquals(1, machine.inventory.getStackInSlot(0).getCount());
        machine.insertItem(new ItemStack(dye(DyeColor.RED)), false);
        // Adding red dye to the blue thread still makes nothing; only the existing red fabric
        // remains.
        assertEquals("1 createcotton:red_fabric", tick(machine, 10, 2));
        machine.inventory.extractItem(2, 64, false);
        machine.inventory.insertItem(2, stack(ModItems.BLUE_FABRIC.get(), 64), false);
        // A full stack of 64 blue fabric blocks knitting as well.
        assertEquals("64 createcotton:blue_fabric", tick(machine, 10, 2));

        KnittingMachineBlockEntity dyed = knittingMachine(ModItems.WHITE_THREAD.get(), dye(DyeColor.BLUE));
        dyed.inventory.insertItem(2, new ItemStack(ModItems.RED_FABRIC.get()), false);
        // White thread with blue dye would give blue fabric, which the red fabric in the output
        // blocks.
        assertEquals("1 createcotton:red_fabric", tick(dyed, 1, 2));
        // The dye slot already holds blue, so the red dye comes back whole.
        assertEquals("1 minecraft:red_dye", dyed.insertItem(new ItemStack(dye(DyeColor.RED)), false).toString());
        // A second blue dye stacks onto the first and is taken fully.
        assertTrue(dyed.insertItem(new ItemStack(dye(DyeColor.BLUE)), false).isEmpty());
    }

    @Test
    void feedingByHand() {
        // Speed 0 keeps the cotton from being spun while the slot is checked.
        ThreadMachineBlockEntity machine = place(ModBlocks.THREAD_MACHINE_BLOCK.get(), 0);
        Player player = new Player();
        player.setItemInHand(InteractionHand.MAIN_HAND, stack(ModItems.COTTON_BALL.get(), 3));
        // Using a stack on the machine moves a single item, not the whole stack, and returns
        // CONSUME.
        assertEquals(ItemInteractionResult.CONSUME, level.useItemOn(player, InteractionHand.MAIN_HAND, POS));
        assertEquals(2, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        assertEquals("1 createcotton:cotton_ball", machine.inventory.getStackInSlot(1).toString());

        player.setItemInHand(InteractionHand.MAIN_HAND, stack(ModItems.COTTON.get(), 3));
        // Plain cotton is not an input, so the use returns FAIL and nothing is taken.
        assertEquals(ItemInteractionResult.FAIL, level.useItemOn(player, InteractionHand.MAIN_HAND, POS));
        assertEquals(3, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());

        Level client = new Level(true);
        client.placeItem(new ItemStack(ModBlocks.THREAD_MACHINE_BLOCK.get()), POS, Direction.NORTH);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack(ModItems.COTTON_BALL.get(), 3));
        // On a client level the use reports SUCCESS but leaves the player's stack untouched.
        assertEquals(ItemInteractionResult.SUCCESS, client.useItemOn(player, InteractionHand.MAIN_HAND, POS));
        assertEquals(3, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
    }

    @Test
    void beltsFeedEachInputThroughItsOwnFace() {
        ThreadMachineBlockEntity machine = place(ModBlocks.THREAD_MACHINE_BLOCK.get(), 0);
        // Each input has its own belt face: cotton from the north, spools from the east, dye from
        // below; feedBelt returns what was not taken.
        assertEquals(0, level.feedBelt(POS, Direction.NORTH, stack(ModItems.COTTON_BALL.get(), 64)).getCount());
        assertEquals(0, level.feedBelt(POS, Direction.EAST, stack(ModItems.EMPTY_SPOOL.get(), 4)).getCount());
        assertEquals(0, level.feedBelt(POS, Direction.DOWN, new ItemStack(dye(DyeColor.RED))).getCount());
        // Cotton offered at the west or east face is refused entirely.
        assertEquals(4, level.feedBelt(POS, Direction.WEST, stack(ModItems.COTTON_BALL.get(), 4)).getCount());
        assertEquals(4, level.feedBelt(POS, Direction.EAST, stack(ModItems.COTTON_BALL.get(), 4)).getCount());
        // With 64 already in, the 128 cap takes 64 of the 68 and leaves 4.
        assertEquals(4, level.feedBelt(POS, Direction.NORTH, stack(ModItems.COTTON_BALL.get(), 68)).getCount());
        // At 128, more cotton is refused.
        assertEquals(4, level.feedBelt(POS, Direction.NORTH, stack(ModItems.COTTON_BALL.get(), 4)).getCount());
        assertEquals("[4 createcotton:empty_spool, 128 createcotton:cotton_ball, 0 air, 1 minecraft:red_dye]", contents(machine));

        KnittingMachineBlockEntity knitting = place(ModBlocks.KNITTING_MACHINE_BLOCK.get(), 0);
        // The knitting machine uses other faces: dye from the north and thread from the east;
        // thread from below is refused.
        assertEquals(0, level.feedBelt(POS, Direction.NORTH, new ItemStack(dye(DyeColor.RED))).getCount());
        assertEquals(0, level.feedBelt(POS, Direction.EAST, new ItemStack(ModItems.RED_THREAD.get())).getCount());
        assertEquals(1, level.feedBelt(POS, Direction.DOWN, new ItemStack(ModItems.RED_THREAD.get())).getCount());
        assertEquals("1 createcotton:red_thread", knitting.inventory.getStackInSlot(0).toString());
    }

    @Test
    void capabilitiesGiveEachFaceItsHandler() {
        // 10 cotton and one spool: one tick makes one white thread and leaves 5 cotton.
        ThreadMachineBlockEntity machine = threadMachine(10, 1, null, 256);
        tick(machine, 1, 2);
        // South gives the cotton handler and east the output handler; north and down expose none.
        IItemHandler cotton = level.getCapability(Capabilities.ItemHandler.BLOCK, POS, Direction.SOUTH);
        IItemHandler output = level.getCapability(Capabilities.ItemHandler.BLOCK, POS, Direction.EAST);
        // The cotton handler only accepts items; extracting gives an empty stack.
        assertTrue(cotton.extractItem(0, 64, false).isEmpty());
        assertTrue(cotton.insertItem(0, stack(ModItems.COTTON_BALL.get(), 1), false).isEmpty());
        // The output handler refuses inserts and returns the whole stack, but lets thread be
        // taken.
        assertEquals(1, output.insertItem(0, new ItemStack(ModItems.WHITE_THREAD.get()), false).getCount());
        assertEquals("1 createcotton:white_thread", output.extractItem(0, 64, false).toString());
        assertNull(level.getCapability(Capabilities.ItemHandler.BLOCK, POS, Direction.NORTH));
        assertNull(level.getCapability(Capabilities.ItemHandler.BLOCK, POS, Direction.DOWN));
    }

    @Test
    void savingKeepsInventoryProgressAndSpools() {
        // One tick at speed 64 leaves progress at 64 without finishing a thread, so all inputs are
        // still there.
        ThreadMachineBlockEntity machine = threadMachine(7, 1, dye(DyeColor.RED), 64);
        tick(machine, 1, 2);
        ThreadMachineBlockEntity loaded = place(ModBlocks.THREAD_MACHINE_BLOCK.get(), 0);
        // The save is read with the new level's registry access; progress and all four slots must
        // come back.
        loaded.loadWithComponents(machine.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        assertEquals(64, loaded.progress);
        assertEquals("[1 createcotton:empty_spool, 7 createcotton:cotton_ball, 0 air, 1 minecraft:red_dye]", contents(loaded));

        KnittingMachineBlockEntity knitting = knittingMachine(ModItems.RED_THREAD.get(), null);
        tick(knitting, 1, 2);
        KnittingMachineBlockEntity reloaded = place(ModBlocks.KNITTING_MACHINE_BLOCK.get(), 0);
        // The pending spool survives saving even though it is held outside the three slots.
        reloaded.loadWithComponents(knitting.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        assertEquals(1, reloaded.getEmptySpoolCount());
        assertEquals("[0 air, 0 air, 1 createcotton:red_fabric]", contents(reloaded));
    }

    /**
     * Lists every slot in order as "[a, b, ...]", with empty slots shown as "0 air".
     */
    static String contents(MachineBlockEntity machine) {
        StringBuilder slots = new StringBuilder();
        for (int slot = 0; slot < machine.inventory.getSlots(); slot++) slots.append(slots.isEmpty() ? "[" : ", ").append(machine.inventory.getStackInSlot(slot));
        return slots.append("]").toString();
    }

    @Test
    void breakingDropsContentsAndDebugPrintsState() {
        // At speed 0 the debug output reports progress as blocked.
        ThreadMachineBlockEntity machine = threadMachine(7, 1, dye(DyeColor.RED), 0);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures standard output; the finally restores it, so later tests print normally even if
        // StartDebug throws.
        System.setOut(new PrintStream(printed));
        try {
            machine.StartDebug();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("Progress blocked:true"));
        assertTrue(printed.toString().contains("Cotton count: 7"));
        level.destroyBlock(POS);
        // Breaking drops each non-empty slot in order (spool, cotton, then dye); the empty output
        // adds nothing.
        assertEquals("[1 createcotton:empty_spool, 7 createcotton:cotton_ball, 1 minecraft:red_dye]", level.drops.toString());
        // knittingMachine places on a new level, so its drops list starts empty.
        tick(knittingMachine(ModItems.RED_THREAD.get(), null), 1, 2);
        level.destroyBlock(POS);
        // The pending spool is dropped too, after the fabric.
        assertEquals("[1 createcotton:red_fabric, 1 createcotton:empty_spool]", level.drops.toString());
    }
}
