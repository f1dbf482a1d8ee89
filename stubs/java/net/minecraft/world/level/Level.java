// Stands in for Minecraft's world: blocks and their block entities, ticks, use, belts, shafts, capabilities and drops
package net.minecraft.world.level;

import com.simibubi.create.content.kinetics.base.HorizontalKineticBlock;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.belt.behaviour.DirectBeltInputBehaviour;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;
import com.simibubi.create.foundation.block.IBE;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.BlockCapability;

public class Level implements LevelReader {
    public final boolean isClientSide;
    public final List<ItemStack> drops = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    /**
     * Returns an empty lookup, where Minecraft gives the world's registry access.
     */
    public HolderLookup.Provider registryAccess() {
        return new HolderLookup.Provider() {};
    }

    /**
     * Unset positions give null here, where Minecraft gives air.
     */
    public BlockState getBlockState(BlockPos pos) {
        return blocks.get(pos);
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Always swaps in a fresh block entity for IBE blocks and takes no update flags; Minecraft
     * keeps the old one while the same block stays.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        blockEntities.remove(pos);
        if (state.getBlock() instanceof IBE<?> ibe) {
            BlockEntity blockEntity = ibe.newBlockEntity(pos, state);
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
        }
    }

    public boolean placeItem(ItemStack stack, BlockPos pos, Direction facing) {
        if (!(stack.getItem() instanceof BlockItem item) || blocks.containsKey(pos)) return false;
        setBlock(pos, item.getBlock().getStateForPlacement(facing));
        stack.shrink(1);
        return true;
    }

    public void tick() {
        blockEntities.forEach((pos, blockEntity) -> ((IBE<?>) blocks.get(pos).getBlock()).tick(blockEntity));
    }

    public ItemInteractionResult useItemOn(Player player, InteractionHand hand, BlockPos pos) {
        return getBlockState(pos).useItemOn(player.getItemInHand(hand), this, player, hand, pos);
    }

    public ItemStack feedBelt(BlockPos pos, Direction movement, ItemStack stack) {
        DirectBeltInputBehaviour input = getBlockEntity(pos) instanceof SmartBlockEntity target ? target.getBehaviour(DirectBeltInputBehaviour.class) : null;
        if (input == null || !input.canInsertFromSide(movement) || input.isOccupied(movement)) return stack;
        return input.handleInsertion(new TransportedItemStack(stack), movement, false);
    }

    public boolean turn(BlockPos pos, Direction face, float speed) {
        BlockState state = getBlockState(pos);
        if (!(state.getBlock() instanceof HorizontalKineticBlock block) || !block.hasShaftTowards(this, pos, state, face)) return false;
        ((KineticBlockEntity) getBlockEntity(pos)).setSpeed(speed);
        return true;
    }

    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
        BlockEntity blockEntity = getBlockEntity(pos);
        return blockEntity == null ? null : capability.getCapability(blockEntity, context);
    }

    /**
     * Sends getDrops into the drops list; Minecraft rolls loot tables and spawns item entities.
     */
    public void destroyBlock(BlockPos pos) {
        BlockState state = blocks.remove(pos);
        if (blockEntities.remove(pos) instanceof SmartBlockEntity blockEntity) blockEntity.destroy();
        drops.addAll(state.getBlock().getDrops(state));
    }
}
