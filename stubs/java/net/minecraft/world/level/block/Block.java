// Stands in for Minecraft's block: its states, its item and the drops its loot table gives
package net.minecraft.world.level.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block extends BlockBehaviour implements ItemLike {
    private BlockState defaultBlockState = new BlockState(this, new HashMap<>());

    public Block(Properties properties) {
        super(properties);
    }

    protected final void registerDefaultState(BlockState state) {
        defaultBlockState = state;
    }

    public final BlockState defaultBlockState() {
        return defaultBlockState;
    }

    public BlockState getStateForPlacement(Direction facing) {
        return defaultBlockState;
    }

    @Override
    public Item asItem() {
        return Item.BY_BLOCK.get(this);
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        return "block." + id.namespace() + "." + id.path();
    }

    /**
     * Unlike Minecraft, which evaluates the loot table with a server level, random chances and
     * item functions, this stub reads the table JSON from the classpath, checks only property
     * conditions and drops one item per matching entry.
     */
    public List<ItemStack> getDrops(BlockState state) {
        List<ItemStack> drops = new ArrayList<>();
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        InputStream in = Block.class.getResourceAsStream("/data/" + id.namespace() + "/loot_table/blocks/" + id.path() + ".json");
        if (in == null) return drops;
        JsonObject table = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement pool : table.getAsJsonArray("pools")) {
            if (!conditionsHold(pool.getAsJsonObject(), state)) continue;
            for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                if (conditionsHold(entry.getAsJsonObject(), state)) {
                    drops.add(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.getAsJsonObject().get("name").getAsString()))));
                }
            }
        }
        return drops;
    }

    /**
     * The condition type is ignored, and each property value is compared with the state's value as
     * a string.
     */
    private static boolean conditionsHold(JsonObject holder, BlockState state) {
        JsonArray conditions = holder.getAsJsonArray("conditions");
        if (conditions == null) return true;
        for (JsonElement condition : conditions) {
            for (Map.Entry<String, JsonElement> property : condition.getAsJsonObject().getAsJsonObject("properties").entrySet()) {
                if (!String.valueOf(state.<Object>getValue(new Property<>(property.getKey()))).equals(property.getValue().getAsString())) return false;
            }
        }
        return true;
    }
}
