/*
 * Ties the generic MachineBlock base to the knitting machine's block entity by returning that
 * entity's class and its registered BlockEntityType.
 */
package com.pelnovia.createcotton.block.custom;

import com.pelnovia.createcotton.block.entity.ModBlockEntities;
import com.pelnovia.createcotton.block.entity.custom.KnittingMachineBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;

public class KnittingMachineBlock extends MachineBlock<KnittingMachineBlockEntity> {
    public KnittingMachineBlock(Properties properties) {
        super(properties);
    }

    @Override
    public Class<KnittingMachineBlockEntity> getBlockEntityClass() {
        return KnittingMachineBlockEntity.class;
    }

    /**
     * Read from the deferred holder on each call, so it works only after block entity types are
     * registered.
     */
    @Override
    public BlockEntityType<? extends KnittingMachineBlockEntity> getBlockEntityType() {
        return ModBlockEntities.KNITTING_MACHINE_BLOCK_ENTITY.get();
    }
}
