/*
 * Registers the mod's items under the "createcotton" namespace through one DeferredRegister and
 * keeps the resulting holders. Plain items come first. Loops then add one thread and one fabric
 * per dye color and four clothing pieces per color, deriving each registry name from the color.
 * Static fields initialize top to bottom, so ITEMS must exist before any register call, and the
 * color maps must be filled before the per-color constants read them. The getters map a color, or
 * a color and armor type, back to its registered item, and they work only once registration has
 * bound the holders.
 */
package com.pelnovia.createcotton.item;

import com.pelnovia.createcotton.block.ModBlocks;
import com.pelnovia.createcotton.item.custom.ClothingItem;
import com.pelnovia.createcotton.item.custom.ClothingItem.ClothingHolder;
import com.pelnovia.createcotton.item.custom.ColoredMachineItem;
import com.pelnovia.createcotton.item.custom.MachineItem;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@SuppressWarnings("unused")
public class ModItems {
    /**
     * Every holder below is created through this register, and each supplier runs only when the
     * register fires, not while the class loads.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("createcotton");

    /**
     * The crop block is fetched inside the supplier, so COTTON_CROP is resolved only at
     * registration time; calling get() at class load would fail because the block holder is not
     * yet bound.
     */
    public static final DeferredItem<ItemNameBlockItem> COTTON_SEEDS = ITEMS.register("cotton_seeds",
            () -> new ItemNameBlockItem(ModBlocks.COTTON_CROP.get(), new Item.Properties()));
    public static final DeferredItem<Item> COTTON = ITEMS.register("cotton",
            () -> new Item(new Item.Properties()));
    public static final DeferredItem<MachineItem> COTTON_BALL = ITEMS.register("cotton_ball",
            () -> new MachineItem(new Item.Properties()));
    public static final DeferredItem<MachineItem> EMPTY_SPOOL = ITEMS.register("empty_spool",
            () -> new MachineItem(new Item.Properties()));
    
    /**
     * These maps are declared after ITEMS because their builders call ITEMS.register; moving them
     * above it would hand the builders a null register.
     */
    public static final Map<DyeColor, DeferredItem<ColoredMachineItem.Thread>> THREAD_ITEMS = createColoredThreadItems();
    public static final Map<DyeColor, DeferredItem<ColoredMachineItem.Fabric>> FABRIC_ITEMS = createColoredFabricItems();
    public static final Map<ClothingHolder, DeferredItem<ClothingItem>> CLOTHING_ITEMS = createColoredClothingItems();

    /**
     * These constants read the already-filled map, so they must stay below it; placed above it,
     * THREAD_ITEMS would still be null and class initialization would throw.
     */
    public static final DeferredItem<ColoredMachineItem.Thread> WHITE_THREAD = THREAD_ITEMS.get(DyeColor.WHITE);
    public static final DeferredItem<ColoredMachineItem.Thread> ORANGE_THREAD = THREAD_ITEMS.get(DyeColor.ORANGE);
    public static final DeferredItem<ColoredMachineItem.Thread> MAGENTA_THREAD = THREAD_ITEMS.get(DyeColor.MAGENTA);
    public static final DeferredItem<ColoredMachineItem.Thread> LIGHT_BLUE_THREAD = THREAD_ITEMS.get(DyeColor.LIGHT_BLUE);
    public static final DeferredItem<ColoredMachineItem.Thread> YELLOW_THREAD = THREAD_ITEMS.get(DyeColor.YELLOW);
    public static final DeferredItem<ColoredMachineItem.Thread> LIME_THREAD = THREAD_ITEMS.get(DyeColor.LIME);
    public static final DeferredItem<ColoredMachineItem.Thread> PINK_THREAD = THREAD_ITEMS.get(DyeColor.PINK);
    public static final DeferredItem<ColoredMachineItem.Thread> GRAY_THREAD = THREAD_ITEMS.get(DyeColor.GRAY);
    public static final DeferredItem<ColoredMachineItem.Thread> LIGHT_GRAY_THREAD = THREAD_ITEMS.get(DyeColor.LIGHT_GRAY);
    public static final DeferredItem<ColoredMachineItem.Thread> CYAN_THREAD = THREAD_ITEMS.get(DyeColor.CYAN);
    public static final DeferredItem<ColoredMachineItem.Thread> PURPLE_THREAD = THREAD_ITEMS.get(DyeColor.PURPLE);
    public static final DeferredItem<ColoredMachineItem.Thread> BLUE_THREAD = THREAD_ITEMS.get(DyeColor.BLUE);
    public static final DeferredItem<ColoredMachineItem.Thread> BROWN_THREAD = THREAD_ITEMS.get(DyeColor.BROWN);
    public static final DeferredItem<ColoredMachineItem.Thread> GREEN_THREAD = THREAD_ITEMS.get(DyeColor.GREEN);
    public static final DeferredItem<ColoredMachineItem.Thread> RED_THREAD = THREAD_ITEMS.get(DyeColor.RED);
    public static final DeferredItem<ColoredMachineItem.Thread> BLACK_THREAD = THREAD_ITEMS.get(DyeColor.BLACK);

    /**
     * The same ordering rule applies here against FABRIC_ITEMS.
     */
    public static final DeferredItem<ColoredMachineItem.Fabric> WHITE_FABRIC = FABRIC_ITEMS.get(DyeColor.WHITE);
    public static final DeferredItem<ColoredMachineItem.Fabric> ORANGE_FABRIC = FABRIC_ITEMS.get(DyeColor.ORANGE);
    public static final DeferredItem<ColoredMachineItem.Fabric> MAGENTA_FABRIC = FABRIC_ITEMS.get(DyeColor.MAGENTA);
    public static final DeferredItem<ColoredMachineItem.Fabric> LIGHT_BLUE_FABRIC = FABRIC_ITEMS.get(DyeColor.LIGHT_BLUE);
    public static final DeferredItem<ColoredMachineItem.Fabric> YELLOW_FABRIC = FABRIC_ITEMS.get(DyeColor.YELLOW);
    public static final DeferredItem<ColoredMachineItem.Fabric> LIME_FABRIC = FABRIC_ITEMS.get(DyeColor.LIME);
    public static final DeferredItem<ColoredMachineItem.Fabric> PINK_FABRIC = FABRIC_ITEMS.get(DyeColor.PINK);
    public static final DeferredItem<ColoredMachineItem.Fabric> GRAY_FABRIC = FABRIC_ITEMS.get(DyeColor.GRAY);
    public static final DeferredItem<ColoredMachineItem.Fabric> LIGHT_GRAY_FABRIC = FABRIC_ITEMS.get(DyeColor.LIGHT_GRAY);
    public static final DeferredItem<ColoredMachineItem.Fabric> CYAN_FABRIC = FABRIC_ITEMS.get(DyeColor.CYAN);
    public static final DeferredItem<ColoredMachineItem.Fabric> PURPLE_FABRIC = FABRIC_ITEMS.get(DyeColor.PURPLE);
    public static final DeferredItem<ColoredMachineItem.Fabric> BLUE_FABRIC = FABRIC_ITEMS.get(DyeColor.BLUE);
    public static final DeferredItem<ColoredMachineItem.Fabric> BROWN_FABRIC = FABRIC_ITEMS.get(DyeColor.BROWN);
    public static final DeferredItem<ColoredMachineItem.Fabric> GREEN_FABRIC = FABRIC_ITEMS.get(DyeColor.GREEN);
    public static final DeferredItem<ColoredMachineItem.Fabric> RED_FABRIC = FABRIC_ITEMS.get(DyeColor.RED);
    public static final DeferredItem<ColoredMachineItem.Fabric> BLACK_FABRIC = FABRIC_ITEMS.get(DyeColor.BLACK);

    /**
     * Falls back to the white thread when the map has no entry for the given color.
     */
    public static Item getThreadItem(DyeColor color) {
        return THREAD_ITEMS.getOrDefault(color, WHITE_THREAD).get();
    }

    public static Item getFabricItem(DyeColor color) {
        return FABRIC_ITEMS.getOrDefault(color, WHITE_FABRIC).get();
    }

    /**
     * There is no fallback here. A fresh ClothingHolder is used as the key, so the lookup depends
     * on it comparing by color and type. An armor type outside helmet, chestplate, leggings and
     * boots finds nothing, and the chained get() then throws.
     */
    public static Item getClothingItem(DyeColor color, ArmorItem.Type armorType) {
        return CLOTHING_ITEMS.get(new ClothingItem.ClothingHolder(color, armorType)).get();
    }
    
    /**
     * Returns clothing, then threads, then fabrics; with 16 dye colors that is 64 + 16 + 16 = 96
     * items. Threads and fabrics follow DyeColor order, while the clothing order comes from the
     * HashMap and is not fixed. Each get() needs its holder bound, so call this only after
     * registration.
     */
    public static Item[] getCustomColoredItems() {
        return Stream.concat(
                CLOTHING_ITEMS.values().stream(),
                Stream.concat(THREAD_ITEMS.values().stream(), FABRIC_ITEMS.values().stream())
        ).map(DeferredHolder::get).toArray(Item[]::new);
    }

    /**
     * The EnumMap keeps entries in DyeColor order. Each name is the color's lowercase name plus a
     * suffix, so LIGHT_BLUE gives "light_blue_thread". The lambda captures this iteration's color,
     * so each item keeps its own color.
     */
    private static Map<DyeColor, DeferredItem<ColoredMachineItem.Thread>> createColoredThreadItems() {
        Map<DyeColor, DeferredItem<ColoredMachineItem.Thread>> items = new EnumMap<>(DyeColor.class);
        for (DyeColor color : DyeColor.values()) {
            items.put(color, ITEMS.register(color.getName() + "_thread",
                    () -> new ColoredMachineItem.Thread(new Item.Properties(), color)));
        }
        return items;
    }

    /**
     * Mirrors the thread builder with the "_fabric" suffix, so RED gives "red_fabric"; registering
     * a name that is already taken throws.
     */
    private static Map<DyeColor, DeferredItem<ColoredMachineItem.Fabric>> createColoredFabricItems() {
        Map<DyeColor, DeferredItem<ColoredMachineItem.Fabric>> items = new EnumMap<>(DyeColor.class);
        for (DyeColor color : DyeColor.values()) {
            items.put(color, ITEMS.register(color.getName() + "_fabric",
                    () -> new ColoredMachineItem.Fabric(new Item.Properties(), color)));
        }
        return items;
    }

    /**
     * A HashMap is used because each key pairs a color with an armor type. Each color adds four
     * entries whose suffix follows the slot (hat, shirt, pants, shoes), so BLACK with LEGGINGS
     * becomes "black_pants", and 16 colors give 64 entries.
     */
    private static Map<ClothingHolder, DeferredItem<ClothingItem>> createColoredClothingItems() {
        Map<ClothingHolder, DeferredItem<ClothingItem>> items = new HashMap<>();
        for (DyeColor color : DyeColor.values()) {
            items.put(new ClothingHolder(color, ArmorItem.Type.HELMET), ITEMS.register(color.getName() + "_hat", () -> new ClothingItem(new Item.Properties(), color, ArmorItem.Type.HELMET)));
            items.put(new ClothingHolder(color, ArmorItem.Type.CHESTPLATE), ITEMS.register(color.getName() + "_shirt", () -> new ClothingItem(new Item.Properties(), color, ArmorItem.Type.CHESTPLATE)));
            items.put(new ClothingHolder(color, ArmorItem.Type.LEGGINGS), ITEMS.register(color.getName() + "_pants", () -> new ClothingItem(new Item.Properties(), color, ArmorItem.Type.LEGGINGS)));
            items.put(new ClothingHolder(color, ArmorItem.Type.BOOTS), ITEMS.register(color.getName() + "_shoes", () -> new ClothingItem(new Item.Properties(), color, ArmorItem.Type.BOOTS)));
        }
        return items;
    }
}
