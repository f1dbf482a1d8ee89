// Stands in for NeoForge's own registries: the ones this mod names
package net.neoforged.neoforge.registries;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

public class NeoForgeRegistries {
    public static final Registry<MapCodec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = new Registry<>("global_loot_modifier_serializers");
}
