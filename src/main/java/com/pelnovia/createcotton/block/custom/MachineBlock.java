/*
 * Create kinetic block, generic over its block entity, that faces horizontally, takes rotation
 * through a shaft on its facing side, and lets a player feed the machine by hand. Each right-click
 * on the server moves one item from the held stack into the machine's inventory.
 */
package com.pelnovia.createcotton.block.custom;

import com.pelnovia.createcotton.block.entity.custom.MachineBlockEntity;
import com.simibubi.create.content.kinetics.base.HorizontalKineticBlock;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The rotation axis and the shaft side are both read from HORIZONTAL_FACING, so they always agree.
 */
public class MachineBlock<T extends BlockEntity> extends HorizontalKineticBlock implements  IBE<T> {
    public static final int MAX_PROGRESS = 256;

    public MachineBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {

        ItemStack heldItem = player.getItemInHand(hand);

        // The client only reports success so that the hand swings, and the inventory change is
        // left to the server.
        if (level.isClientSide()) {
            return ItemInteractionResult.sidedSuccess(true);
        }

        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity instanceof MachineBlockEntity t)
        {
            // Only a single copied item is offered, so the held stack is untouched unless the
            // insert takes it; holding 16 and accepting gives 15.
            ItemStack stackCopy = heldItem.copy();
            stackCopy.setCount(1);

            ItemStack remainder = t.insertItem(stackCopy, false);

            // A non-empty remainder means the machine refused the item, so nothing is removed and
            // FAIL is returned.
            if (remainder.isEmpty()) {
                heldItem.shrink(1);
                return ItemInteractionResult.sidedSuccess(false);
            }
        }

        return ItemInteractionResult.FAIL;
    }

    @Override
    public Direction.Axis getRotationAxis(BlockState state) {
        // For example, facing NORTH gives axis Z.
        return state.getValue(HORIZONTAL_FACING).getAxis();
    }

    @Override
    public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
        // Only the front face accepts a shaft, even though the back face lies on the same axis.
        return face == state.getValue(HORIZONTAL_FACING);
    }

    @Override
    public Class<T> getBlockEntityClass() {
        return null;
    }

    @Override
    public BlockEntityType<? extends T> getBlockEntityType() {
        return null;
    }
}
