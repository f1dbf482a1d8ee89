// Stands in for Minecraft's tag key: the ids a data/<ns>/tags/<registry>/<path>.json on the classpath lists
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(Registry<T> registry, ResourceLocation location) {
    private static final Map<String, Set<String>> LOADED = new HashMap<>();

    public static <T> TagKey<T> create(Registry<T> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public boolean contains(ResourceLocation id) {
        String file = "/data/" + location.namespace() + "/tags/" + registry.getName() + "/" + location.path() + ".json";
        return LOADED.computeIfAbsent(file, TagKey::load).contains(String.valueOf(id));
    }

    /**
     * Stores each listed string as is, so #tag references stay unexpanded, unlike Minecraft; a
     * missing file reads as an empty tag.
     */
    private static Set<String> load(String file) {
        Set<String> values = new HashSet<>();
        InputStream in = TagKey.class.getResourceAsStream(file);
        if (in == null) return values;
        for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
            values.add(value.getAsString());
        }
        return values;
    }
}
