/*
 * Starts the game once for the whole class and then checks what loading the mod leaves behind. It
 * checks the counts in each registry, the two creative tabs and their item order, and the
 * clothing's armour material, colour and tint. It also checks the client colour handlers, render
 * layer and config screen, and the JEI categories, catalysts and recipe layouts. Every test reads
 * the shared static game, so start must have run first. The helpers turn registry entries and
 * stacks into counts and short id strings, so each check compares against plain literals.
 */
package com.pelnovia.createcotton;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelnovia.createcotton.block.ModBlocks;
import com.pelnovia.createcotton.compat.KnittingMachineCategory;
import com.pelnovia.createcotton.compat.ThreadMachineCategory;
import com.pelnovia.createcotton.compat.jei.recipe.KnittingMachineJeiRecipe;
import com.pelnovia.createcotton.compat.jei.recipe.ThreadMachineJeiRecipe;
import com.pelnovia.createcotton.item.ModItems;
import com.pelnovia.createcotton.item.custom.ClothingItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

import mezz.jei.api.recipe.RecipeType;
import mezz.jei.library.runtime.JeiRuntime;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CreateCottonTest {
    /**
     * Filled once by start; the tests read item colours, the mod container and the JEI runtime
     * from it.
     */
    static Main game;

    @BeforeAll
    static void start() throws Exception {
        game = Main.start();
    }

    /**
     * Counts only entries whose key namespace is the mod's id, so vanilla entries in the same
     * registry are left out.
     */
    static long modEntries(Registry<?> registry) {
        return registry.entrySet().stream().filter(entry -> entry.getKey().namespace().equals(CreateCotton.MODID)).count();
    }

    /**
     * Strips only the mod's namespace prefix, so vanilla items keep theirs: red dye comes out as
     * "minecraft:red_dye" while mod thread comes out as "red_thread".
     */
    static List<String> ids(List<ItemStack> stacks) {
        return stacks.stream().map(stack -> stack.getItem().toString().replace("createcotton:", "")).toList();
    }

    @Test
    void loadingFillsTheRegistersAndLookUps() {
        // Three mod blocks, matching the crop and the two machines the other tests place.
        assertEquals(3, modEntries(BuiltInRegistries.BLOCK));
        // 16 threads, 16 fabrics and 64 clothing pieces (16 colours times 4 armour slots), plus 4
        // and 2, which together match the six uncoloured entries the first tab lists.
        assertEquals(4 + 16 + 16 + 64 + 2, modEntries(BuiltInRegistries.ITEM));
        assertEquals(2, modEntries(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(2, modEntries(BuiltInRegistries.CREATIVE_MODE_TAB));
        // One armour material per dye colour, with ids like red_clothing below.
        assertEquals(16, modEntries(BuiltInRegistries.ARMOR_MATERIAL));
        assertEquals("createcotton:light_blue_thread", ModItems.getThreadItem(DyeColor.LIGHT_BLUE).toString());
        assertEquals("createcotton:red_fabric", ModItems.getFabricItem(DyeColor.RED).toString());
        assertEquals("createcotton:black_pants", ModItems.getClothingItem(DyeColor.BLACK, ArmorItem.Type.LEGGINGS).toString());
        // 96 matches 16 threads plus 16 fabrics plus 64 clothing pieces, the coloured part of the
        // item count above.
        assertEquals(96, ModItems.getCustomColoredItems().length);
    }

    @Test
    void creativeTabsShowTheirItemsInOrder() {
        // Takes the tabs in the order the registry returns them; index 0 must be the main tab and
        // index 1 the clothing tab.
        List<CreativeModeTab> tabs = BuiltInRegistries.CREATIVE_MODE_TAB.entrySet().stream().map(entry -> entry.getValue()).toList();
        List<String> expected = new ArrayList<>(List.of("cotton_seeds", "cotton", "cotton_ball", "thread_machine", "knitting_machine", "empty_spool"));
        // Appends all 16 threads in DyeColor order, then all 16 fabrics, giving 6 + 32 = 38
        // expected ids.
        Stream.of("_thread", "_fabric").forEach(kind -> Stream.of(DyeColor.values()).forEach(color -> expected.add(color.getName() + kind)));
        assertEquals("Create: Cotton", tabs.get(0).getDisplayName().getString());
        assertEquals(expected, ids(tabs.get(0).getDisplayItems()));
        assertTrue(tabs.get(0).getIconItem().is(ModItems.COTTON.get()));

        List<String> clothing = ids(tabs.get(1).getDisplayItems());
        assertEquals("Create: Cotton Clothing", tabs.get(1).getDisplayName().getString());
        assertEquals(64, clothing.size());
        // Clothing is grouped by colour, then by slot in hat, shirt, pants, shoes order, so index
        // 63 is the last slot of the last colour, black.
        assertEquals(List.of("white_hat", "white_shirt", "white_pants", "white_shoes", "orange_hat"), clothing.subList(0, 5));
        assertEquals("black_shoes", clothing.get(63));
        assertEquals("createcotton:white_hat", tabs.get(1).getIconItem().getItem().toString());
    }

    @Test
    void clothingCarriesItsMaterialColourDurabilityAndTint() {
        ClothingItem shirt = (ClothingItem) ModItems.getClothingItem(DyeColor.RED, ArmorItem.Type.CHESTPLATE);
        ArmorMaterial material = shirt.armorMaterialHolder.value();
        // Looking the material up by id shows the shirt's holder points at the registered
        // red_clothing entry.
        assertEquals(material, BuiltInRegistries.ARMOR_MATERIAL.get(net.minecraft.resources.ResourceLocation.parse("createcotton:red_clothing")));
        // Defense per slot, in helmet, chestplate, leggings, boots order.
        assertEquals(List.of(5, 9, 7, 5), Stream.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE, ArmorItem.Type.LEGGINGS, ArmorItem.Type.BOOTS)
                .map(material.defense()::get).toList());
        assertEquals(16, material.enchantmentValue());
        assertEquals(2.0F, material.toughness());
        assertEquals(0.1F, material.knockbackResistance());
        // Only fabric of the same colour repairs the piece: red fabric passes, blue fails.
        assertTrue(material.repairIngredient().get().test(new ItemStack(ModItems.RED_FABRIC.get())));
        assertFalse(material.repairIngredient().get().test(new ItemStack(ModItems.BLUE_FABRIC.get())));
        ArmorMaterial.Layer layer = material.layers().get(0);
        assertTrue(layer.dyeable());
        // Both armour textures, _layer_1 and _layer_2, must exist on the classpath under the
        // layer's asset path.
        for (int n = 1; n <= 2; n++) {
            assertNotNull(getClass().getResource("/assets/createcotton/textures/models/armor/" + layer.assetName().path() + "_layer_" + n + ".png"));
        }

        ItemStack stack = new ItemStack(shirt);
        // 0xB02E26 is vanilla's red dye colour; the mask drops any alpha byte the stored rgb
        // carries.
        assertEquals(0xB02E26, stack.get(DataComponents.DYED_COLOR).rgb() & 0xFFFFFF);
        // 16 is vanilla's chestplate base durability, so 16 * 19 implies a durability multiplier
        // of 19.
        assertEquals(16 * 19, stack.getMaxDamage());
        assertEquals(1, stack.getMaxStackSize());
        // initializeClient hands its extension to a consumer, and the AtomicReference captures it
        // for the asserts.
        AtomicReference<IClientItemExtensions> extension = new AtomicReference<>();
        shirt.initializeClient(extension::set);
        // The dyeable layer gets the stack's colour with full alpha: 0xFF put in front of
        // 0xB02E26.
        assertEquals(0xFFB02E26, extension.get().getArmorLayerTintColor(stack, null, layer, 0, 0));
        // A non-dyeable overlay layer gets -1, the untinted white, so only the base layer takes
        // the colour.
        assertEquals(-1, extension.get().getArmorLayerTintColor(stack, null, new ArmorMaterial.Layer(layer.assetName(), "_overlay", false), 1, 0));
    }

    @Test
    void clientTintsRenderLayerAndConfigScreen() {
        int red = CreateCottonClient.getItemColor(DyeColor.RED);
        Item thread = ModItems.RED_THREAD.get();
        Item fabric = ModItems.RED_FABRIC.get();
        Item hat = ModItems.getClothingItem(DyeColor.RED, ArmorItem.Type.HELMET);
        // Thread tints only layer 1 and fabric only layer 0; the other layer returns -1 and
        // renders untinted.
        ItemColor threadColor = game.itemColors.handlers.get(thread);
        assertEquals(red, threadColor.getColor(new ItemStack(thread), 1));
        assertEquals(-1, threadColor.getColor(new ItemStack(thread), 0));
        assertEquals(red, game.itemColors.handlers.get(fabric).getColor(new ItemStack(fabric), 0));
        assertEquals(-1, game.itemColors.handlers.get(fabric).getColor(new ItemStack(fabric), 1));
        assertEquals(red, game.itemColors.handlers.get(hat).getColor(new ItemStack(hat), 0));

        // The crop must use the cutout render type, so fully transparent texture pixels are not
        // drawn.
        assertEquals(RenderType.CUTOUT, ItemBlockRenderTypes.getChunkRenderType(ModBlocks.COTTON_CROP.get().defaultBlockState()));
        // The config screen factory registered on the mod container must build a NeoForge
        // ConfigurationScreen; the parent screen passed is null.
        IConfigScreenFactory factory = game.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        assertInstanceOf(ConfigurationScreen.class, factory.createScreen(game.container, null));
    }

    static <T> List<T> recipes(RecipeType<T> type) {
        // The cast is unchecked: it relies on the list stored under a RecipeType holding that
        // type's recipes.
        @SuppressWarnings("unchecked")
        List<T> recipes = (List<T>) game.jei.recipes.get(type);
        return recipes;
    }

    static String describe(List<JeiRuntime.Slot> slots) {
        // Writes each slot as in or out, its x position and its item ids, e.g. in10=[cotton_ball];
        // the y position is left out.
        return String.join(" ", slots.stream().map(slot -> (slot.output ? "out" : "in") + slot.x + "=" + ids(slot.stacks)).toList());
    }

    @Test
    void jeiShowsBothMachinesRecipes() {
        JeiRuntime jei = game.jei;
        // Categories are expected in this order: thread machine first, then knitting machine.
        assertEquals(List.of("Thread Machine", "Knitting Machine"), jei.categories.values().stream().map(category -> category.getTitle().getString()).toList());
        assertTrue(((JeiRuntime.ItemIcon) jei.categories.get(ThreadMachineCategory.TYPE).getIcon()).stack().is(ModBlocks.THREAD_MACHINE_BLOCK.get().asItem()));
        assertTrue(((JeiRuntime.ItemIcon) jei.categories.get(KnittingMachineCategory.TYPE).getIcon()).stack().is(ModBlocks.KNITTING_MACHINE_BLOCK.get().asItem()));
        // Each machine's block item is the only catalyst of its own category.
        assertEquals(List.of("thread_machine"), ids(jei.catalysts.get(ThreadMachineCategory.TYPE)));
        assertEquals(List.of("knitting_machine"), ids(jei.catalysts.get(KnittingMachineCategory.TYPE)));

        List<ThreadMachineJeiRecipe> threads = recipes(ThreadMachineCategory.TYPE);
        // One thread recipe per dye colour, stored in DyeColor order, so index 0 is white and
        // DyeColor.RED.ordinal() is 14.
        assertEquals(16, threads.size());
        // White needs no dye, so its dye stack is empty and its layout below has no dye slot.
        assertTrue(threads.get(0).dye().isEmpty());
        // Index 14 is red; a thread takes five cotton balls, as the machine tests also require.
        assertEquals(5, threads.get(14).cotton().getCount());
        // Inputs sit at x 10, 32 and 54 and the output at 114; the dye slot at 54 appears only
        // when a dye is needed.
        assertEquals("in10=[cotton_ball] in32=[empty_spool] out114=[white_thread]", describe(jei.layout(ThreadMachineCategory.TYPE, threads.get(0))));
        assertEquals("in10=[cotton_ball] in32=[empty_spool] in54=[minecraft:red_dye] out114=[red_thread]",
                describe(jei.layout(ThreadMachineCategory.TYPE, threads.get(DyeColor.RED.ordinal()))));

        List<KnittingMachineJeiRecipe> knitting = recipes(KnittingMachineCategory.TYPE);
        assertEquals(16, knitting.size());
        // Knitting shows the used spool coming back as a second output at x 84, beside the fabric
        // at 114.
        assertEquals("in10=[white_thread] out84=[empty_spool] out114=[white_fabric]", describe(jei.layout(KnittingMachineCategory.TYPE, knitting.get(0))));
        // Dyed fabric is knitted from white thread plus the dye in the slot at x 32.
        assertEquals("in10=[white_thread] in32=[minecraft:blue_dye] out84=[empty_spool] out114=[blue_fabric]",
                describe(jei.layout(KnittingMachineCategory.TYPE, knitting.get(DyeColor.BLUE.ordinal()))));
        assertTrue(knitting.get(DyeColor.BLUE.ordinal()).dye().is(DyeItem.byColor(DyeColor.BLUE)));
    }
}
