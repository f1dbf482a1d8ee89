/*
 * Declares the mod's blocks in a NeoForge deferred register; the two machines go through
 * registerBlock, which also registers a same-named BlockItem in ModItems.ITEMS, while the cotton
 * crop gets no item here.
 */
package com.pelnovia.createcotton.block;

import com.pelnovia.createcotton.CreateCotton;
import com.pelnovia.createcotton.block.custom.CottonCropBlock;
import com.pelnovia.createcotton.block.custom.KnittingMachineBlock;
import com.pelnovia.createcotton.block.custom.ThreadMachineBlock;
import com.pelnovia.createcotton.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    /**
     * Must stay above the holders: static fields initialize in textual order, so the register
     * calls below would otherwise hit null.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, CreateCotton.MODID);

    /**
     * Without randomTicks, CropBlock would never get the random ticks it grows on.
     */
    public static final DeferredHolder<Block, CottonCropBlock> COTTON_CROP = BLOCKS.register("cotton_crop",
            () -> new CottonCropBlock(BlockBehaviour.Properties.of().noCollission().randomTicks()));
    public static final DeferredHolder<Block, ThreadMachineBlock> THREAD_MACHINE_BLOCK = registerBlock("thread_machine",
            () -> new ThreadMachineBlock(BlockBehaviour.Properties.of()));
    public static final DeferredHolder<Block, KnittingMachineBlock> KNITTING_MACHINE_BLOCK = registerBlock("knitting_machine",
            () -> new KnittingMachineBlock(BlockBehaviour.Properties.of()));

    private static <T extends Block> DeferredHolder<Block, T> registerBlock(String name, Supplier<T> block) {
        DeferredHolder<Block, T> holder = BLOCKS.register(name, block);
        // holder.get() waits inside the supplier because the block is only bound once blocks
        // register, which Minecraft does before items.
        ModItems.ITEMS.register(name, () -> new BlockItem(holder.get(), new Item.Properties()));
        return holder;
    }
}
