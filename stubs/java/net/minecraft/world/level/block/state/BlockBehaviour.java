// Stands in for Minecraft's block behaviour and block properties
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {
    }

    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    /**
     * These properties record nothing, unlike Minecraft's, which keep collision and random ticking
     * for the block.
     */
    public static class Properties {
        public static Properties of() {
            return new Properties();
        }

        public Properties noCollission() {
            return this;
        }

        public Properties randomTicks() {
            return this;
        }
    }
}
