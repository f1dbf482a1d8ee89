/*
 * Binds MachineBlock to the thread machine's block entity, giving the base class that entity's
 * class and registered BlockEntityType.
 */
package com.pelnovia.createcotton.block.custom;

import com.pelnovia.createcotton.block.entity.ModBlockEntities;
import com.pelnovia.createcotton.block.entity.custom.ThreadMachineBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;

public class ThreadMachineBlock extends MachineBlock<ThreadMachineBlockEntity> {
    public ThreadMachineBlock(Properties properties) {
        super(properties);
    }

    @Override
    public Class<ThreadMachineBlockEntity> getBlockEntityClass() {
        return ThreadMachineBlockEntity.class;
    }

    /**
     * The holder is resolved per call, which is only valid after the block entity type registry
     * has been filled.
     */
    @Override
    public BlockEntityType<? extends ThreadMachineBlockEntity> getBlockEntityType() {
        return ModBlockEntities.THREAD_MACHINE_BLOCK_ENTITY.get();
    }
}
