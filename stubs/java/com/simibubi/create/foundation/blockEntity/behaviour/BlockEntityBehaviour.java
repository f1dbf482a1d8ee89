// Stands in for Create's block entity behaviour: a part added to a SmartBlockEntity
package com.simibubi.create.foundation.blockEntity.behaviour;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

/**
 * Here a behaviour only keeps its owner; Create's class also declares an abstract getType.
 */
public abstract class BlockEntityBehaviour {
    protected final SmartBlockEntity blockEntity;

    protected BlockEntityBehaviour(SmartBlockEntity blockEntity) {
        this.blockEntity = blockEntity;
    }
}
