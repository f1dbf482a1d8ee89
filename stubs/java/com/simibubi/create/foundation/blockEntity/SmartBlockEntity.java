// Stands in for Create's SmartBlockEntity: behaviours, ticks with a lazy tick every 10, saving through write and read
package com.simibubi.create.foundation.blockEntity;

import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class SmartBlockEntity extends BlockEntity {
    private final List<BlockEntityBehaviour> behaviours = new ArrayList<>();
    private int lazyTickCounter;

    public SmartBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        addBehaviours(behaviours);
    }

    public abstract void addBehaviours(List<BlockEntityBehaviour> behaviours);

    /**
     * Finds a behaviour by class; Create looks behaviours up by BehaviourType.
     */
    public <T extends BlockEntityBehaviour> T getBehaviour(Class<T> type) {
        return behaviours.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    /**
     * Only counts down to the lazy tick; Create's tick also initializes once and ticks each
     * behaviour.
     */
    public void tick() {
        if (lazyTickCounter-- <= 0) {
            lazyTickCounter = 9;
            lazyTick();
        }
    }

    public void lazyTick() {
    }

    public void destroy() {
    }

    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
    }

    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
    }

    public CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        write(tag, registries, false);
        return tag;
    }

    public void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) {
        read(tag, registries, false);
    }
}
