// Stands in for Minecraft's registry keys: here the registries themselves
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * These are the registries themselves, unlike Minecraft's ResourceKey fields.
 */
public class Registries {
    public static final Registry<Block> BLOCK = BuiltInRegistries.BLOCK;
    public static final Registry<Item> ITEM = BuiltInRegistries.ITEM;
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = BuiltInRegistries.BLOCK_ENTITY_TYPE;
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = BuiltInRegistries.CREATIVE_MODE_TAB;
}
