/*
 * Deferred register for this mod's block entity types. Each type ties a block entity constructor
 * to the single block it may be placed on. The suppliers only resolve after the block entity type
 * registry has been filled.
 */
package com.pelnovia.createcotton.block.entity;

import com.pelnovia.createcotton.CreateCotton;
import com.pelnovia.createcotton.block.ModBlocks;
import com.pelnovia.createcotton.block.entity.custom.KnittingMachineBlockEntity;
import com.pelnovia.createcotton.block.entity.custom.ThreadMachineBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, CreateCotton.MODID);

    /**
     * The block is fetched inside the lambda, so it is read only when the registry fires, after
     * blocks exist; build(null) supplies no data-fixer type.
     */
    public static final Supplier<BlockEntityType<ThreadMachineBlockEntity>> THREAD_MACHINE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("thread_machine_block_entity", () -> BlockEntityType.Builder.of(
                    ThreadMachineBlockEntity::new, ModBlocks.THREAD_MACHINE_BLOCK.get()).build(null));

    public static final Supplier<BlockEntityType<KnittingMachineBlockEntity>> KNITTING_MACHINE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("knitting_machine_block_entity", () -> BlockEntityType.Builder.of(
                    KnittingMachineBlockEntity::new, ModBlocks.KNITTING_MACHINE_BLOCK.get()).build(null));

}
