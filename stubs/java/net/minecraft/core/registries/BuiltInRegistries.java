// Stands in for Minecraft's built-in registries, in the order their RegisterEvents fire
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>("block");
    public static final Registry<Item> ITEM = new Registry<>("item");
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>("block_entity_type");
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>("creative_mode_tab");
    public static final Registry<ArmorMaterial> ARMOR_MATERIAL = new Registry<>("armor_material");
    /**
     * Lists only a few registries, where Minecraft keeps many in a registry of registries.
     */
    public static final List<Registry<?>> REGISTRIES = List.of(BLOCK, ITEM, BLOCK_ENTITY_TYPE, CREATIVE_MODE_TAB, ARMOR_MATERIAL,
            NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
}
