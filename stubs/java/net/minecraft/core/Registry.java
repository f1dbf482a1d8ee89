// Stands in for Minecraft's registry: entries by id, and the id of each entry
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final String name;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

    public Registry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate " + name + " id " + id);
        ids.put(value, id);
        return value;
    }

    /**
     * Returns a holder that only supplies the value, where Minecraft returns the registry's
     * reference holder.
     */
    public static <T> Holder<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        registry.register(id, value);
        return () -> value;
    }

    public T get(ResourceLocation id) {
        return byId.get(id);
    }

    public ResourceLocation getKey(T value) {
        return ids.get(value);
    }

    public Set<Map.Entry<ResourceLocation, T>> entrySet() {
        return byId.entrySet();
    }
}
