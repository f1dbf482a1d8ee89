// Stands in for the game's start on a client: NeoForge loads Create: Cotton, then JEI runs its plugin
package net.minecraft.client.main;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.library.runtime.JeiRuntime;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Main {
    private static final List<String> MOD_CLASSES = List.of("com.pelnovia.createcotton.CreateCotton", "com.pelnovia.createcotton.CreateCottonClient");
    private static final String JEI_PLUGIN = "com.pelnovia.createcotton.compat.CreateCottonJEIPlugin";
    private static Main game;

    public final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    public final ModContainer container = new ModContainer();
    public final RegisterColorHandlersEvent.Item itemColors = new RegisterColorHandlersEvent.Item();
    public final JeiRuntime jei = new JeiRuntime();

    /**
     * Unlike the game's main, which parses its launch arguments and runs the client, this one
     * ignores args and only prints each registry's ids, the creative tabs and the JEI categories
     * after one load.
     */
    public static void main(String[] args) throws Exception {
        Main game = start();
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            System.out.println(registry.getName() + ": " + registry.entrySet().stream().map(entry -> entry.getKey().toString()).toList());
        }
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB.entrySet().stream().map(Map.Entry::getValue).toList()) {
            System.out.println("tab " + tab.getDisplayName().getString() + " (icon " + tab.getIconItem() + "): " + tab.getDisplayItems());
        }
        for (IRecipeCategory<?> category : game.jei.categories.values()) {
            System.out.println("JEI " + category.getTitle().getString() + ": " + game.jei.recipes.get(category.getRecipeType()).size()
                    + " recipes, catalysts " + game.jei.catalysts.get(category.getRecipeType()));
        }
    }

    public static synchronized Main start() throws Exception {
        if (game == null) {
            game = new Main();
            game.load();
        }
        return game;
    }

    private void load() throws Exception {
        for (DyeColor color : DyeColor.values()) {
            // Only the vanilla dyes are registered here, unlike the game, which registers every
            // vanilla item before mods load.
            BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(color.getName() + "_dye"), new DyeItem(color, new Item.Properties()));
        }
        Set<String> modIds = declaredModIds();
        for (String name : MOD_CLASSES) {
            Class<?> modClass = Class.forName(name);
            Mod mod = modClass.getAnnotation(Mod.class);
            if (!modIds.contains(mod.value())) throw new IllegalStateException("Mod id " + mod.value() + " of " + name + " is not in neoforge.mods.toml");
            if (!Arrays.asList(mod.dist()).contains(Dist.CLIENT)) continue;
            Constructor<?> constructor = modClass.getConstructors()[0];
            constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
                    .map(type -> type == IEventBus.class ? modBus : type == ModContainer.class ? container : Dist.CLIENT).toArray());
            EventBusSubscriber subscriber = modClass.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(modClass);
            }
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) modBus.post(new RegisterEvent(registry));
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(itemColors);
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        Class<?> plugin = Class.forName(JEI_PLUGIN);
        if (plugin.isAnnotationPresent(JeiPlugin.class)) jei.load((IModPlugin) plugin.getConstructor().newInstance());
    }

    private static Set<String> declaredModIds() throws IOException {
        Set<String> modIds = new HashSet<>();
        try (InputStream in = Main.class.getResourceAsStream("/META-INF/neoforge.mods.toml")) {
            if (in == null) return modIds;
            // A regex over the text before the first dependencies table stands in for FML's TOML
            // parsing, and a missing file gives no ids.
            String mods = new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\[\\[dependencies")[0];
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(mods);
            while (modId.find()) modIds.add(modId.group(1));
        }
        return modIds;
    }
}
