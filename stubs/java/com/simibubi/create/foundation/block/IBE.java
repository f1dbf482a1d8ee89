// Stands in for Create's IBE: a block that makes and ticks its block entity
package com.simibubi.create.foundation.block;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public interface IBE<T extends BlockEntity> {
    Class<T> getBlockEntityClass();

    BlockEntityType<? extends T> getBlockEntityType();

    default BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return getBlockEntityType().create(pos, state);
    }

    /**
     * Create's IBE has no tick method; it ticks SmartBlockEntity through getTicker instead.
     */
    default void tick(BlockEntity blockEntity) {
        if (SmartBlockEntity.class.isAssignableFrom(getBlockEntityClass())) ((SmartBlockEntity) blockEntity).tick();
    }
}
