/*
 * Exposes the item-handler block capability for the knitting and thread machine block entity
 * types. Each lookup is handed to that block entity's own getCapability(side), so the block entity
 * decides which handler a given face sees.
 */
package com.pelnovia.createcotton;

import com.pelnovia.createcotton.block.entity.ModBlockEntities;
import com.pelnovia.createcotton.block.entity.custom.KnittingMachineBlockEntity;
import com.pelnovia.createcotton.block.entity.custom.ThreadMachineBlockEntity;

import net.minecraft.core.Direction;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

public class ModCapabilities {
    public static void registerCapabilities(RegisterCapabilitiesEvent evt) {
        // get() on the deferred type resolves here because this event fires after registries are
        // filled, and side may be null for queries that have no face.
        evt.registerBlockEntity(Capabilities.ItemHandler.BLOCK, ModBlockEntities.KNITTING_MACHINE_BLOCK_ENTITY.get(), (KnittingMachineBlockEntity blockEntity, Direction side) -> blockEntity.getCapability(side));
        evt.registerBlockEntity(Capabilities.ItemHandler.BLOCK, ModBlockEntities.THREAD_MACHINE_BLOCK_ENTITY.get(), (ThreadMachineBlockEntity blockEntity, Direction side) -> blockEntity.getCapability(side));
    }
}
