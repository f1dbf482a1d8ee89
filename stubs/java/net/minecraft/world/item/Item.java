// Stands in for Minecraft's item, with NeoForge's client extension hook
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    final int maxDamage;
    final Map<DataComponentType<?>, Object> components;

    public Item(Properties properties) {
        this.maxDamage = properties.maxDamage;
        this.components = properties.components;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.namespace() + "." + id.path();
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
    }

    public static class Properties {
        /**
         * Durability is a bare field here; Minecraft's durability sets the max damage, max stack
         * size and damage components.
         */
        int maxDamage;
        final Map<DataComponentType<?>, Object> components = new HashMap<>();

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }
}
