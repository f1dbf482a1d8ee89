// Stands in for Create's horizontal kinetic block: faces a horizontal way, takes shafts where it says
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class HorizontalKineticBlock extends Block {
    public static final Property<Direction> HORIZONTAL_FACING = new Property<>("facing");

    public HorizontalKineticBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(HORIZONTAL_FACING, Direction.NORTH));
    }

    /**
     * Uses the given direction as is, where Create picks the facing from a placement context.
     */
    @Override
    public BlockState getStateForPlacement(Direction facing) {
        return defaultBlockState().setValue(HORIZONTAL_FACING, facing);
    }

    public abstract Direction.Axis getRotationAxis(BlockState state);

    public abstract boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face);
}
