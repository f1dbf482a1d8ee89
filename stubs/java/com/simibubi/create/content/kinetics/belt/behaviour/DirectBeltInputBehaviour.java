// Stands in for Create's belt input: which sides a belt may feed, when they are full, and who takes the items
package com.simibubi.create.content.kinetics.belt.behaviour;

import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.function.Predicate;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

public class DirectBeltInputBehaviour extends BlockEntityBehaviour {
    /**
     * These stay null until set, so the matching query throws; Create starts them as insert from
     * any side, never occupied, and a default handler.
     */
    private Predicate<Direction> canInsert;
    private Predicate<Direction> isOccupied;
    private InsertionCallback tryInsert;

    public DirectBeltInputBehaviour(SmartBlockEntity blockEntity) {
        super(blockEntity);
    }

    public DirectBeltInputBehaviour allowingBeltFunnels() {
        return this;
    }

    public DirectBeltInputBehaviour onlyInsertWhen(Predicate<Direction> canInsert) {
        this.canInsert = canInsert;
        return this;
    }

    public DirectBeltInputBehaviour considerOccupiedWhen(Predicate<Direction> isOccupied) {
        this.isOccupied = isOccupied;
        return this;
    }

    public DirectBeltInputBehaviour setInsertionHandler(InsertionCallback callback) {
        this.tryInsert = callback;
        return this;
    }

    public boolean canInsertFromSide(Direction side) {
        return canInsert.test(side);
    }

    public boolean isOccupied(Direction side) {
        return isOccupied.test(side);
    }

    public ItemStack handleInsertion(TransportedItemStack stack, Direction side, boolean simulate) {
        return tryInsert.apply(stack, side, simulate);
    }

    public interface InsertionCallback {
        ItemStack apply(TransportedItemStack stack, Direction side, boolean simulate);
    }
}
