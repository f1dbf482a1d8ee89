/*
 * Creates the deferred register for global loot modifier codecs under the mod id; this class adds
 * none, and the register acts only once attached to the mod event bus.
 */
package com.pelnovia.createcotton.loot;

import com.pelnovia.createcotton.CreateCotton;
import com.mojang.serialization.MapCodec;

import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModLootModifiers {
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS, CreateCotton.MODID);
}
