// Stands in for NeoForge's block capability: the provider of each block entity type
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockCapability<T, C> {
    final Map<BlockEntityType<?>, ICapabilityProvider<?, C, T>> providers = new HashMap<>();

    /**
     * This takes only a block entity, unlike NeoForge's lookup by level and position.
     */
    @SuppressWarnings("unchecked")
    public T getCapability(BlockEntity blockEntity, C context) {
        ICapabilityProvider<BlockEntity, C, T> provider = (ICapabilityProvider<BlockEntity, C, T>) providers.get(blockEntity.getType());
        return provider == null ? null : provider.getCapability(blockEntity, context);
    }
}
