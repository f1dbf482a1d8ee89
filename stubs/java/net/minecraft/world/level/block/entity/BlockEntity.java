// Stands in for Minecraft's block entity: its type, place and state in a level
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos worldPosition;
    private final BlockState blockState;
    protected Level level;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        if (!type.isValid(blockState)) throw new IllegalStateException("Invalid block entity type for " + blockState.getBlock() + " at " + pos);
        this.type = type;
        this.worldPosition = pos;
        this.blockState = blockState;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    /**
     * This does nothing here, unlike Minecraft, which marks the chunk for saving and updates
     * comparators.
     */
    public void setChanged() {
    }
}
