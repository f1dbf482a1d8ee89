// Stands in for Minecraft's text component: literal text, or a key translated by the en_us language files
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public record Component(String text, boolean translatable) {
    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    /**
     * Reads only en_us.json of the namespace after the key's first dot; Minecraft uses its loaded
     * language.
     */
    public String getString() {
        String[] parts = text.split("\\.");
        InputStream in = !translatable || parts.length < 2 ? null : Component.class.getResourceAsStream("/assets/" + parts[1] + "/lang/en_us.json");
        if (in == null) return text;
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        return lang.has(text) ? lang.get(text).getAsString() : text;
    }
}
