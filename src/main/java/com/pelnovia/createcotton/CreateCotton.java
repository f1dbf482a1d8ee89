/*
 * Entry point that the mod loader builds once with the mod event bus. The constructor attaches the
 * deferred registers for items, creative tabs, blocks, loot modifiers and block entity types to
 * that bus so that their entries are created during registration. It also adds the setup and
 * capability listeners to the mod bus, and puts this instance on the game event bus for server
 * events.
 */
package com.pelnovia.createcotton;

import com.pelnovia.createcotton.block.ModBlocks;
import com.pelnovia.createcotton.block.entity.ModBlockEntities;
import com.pelnovia.createcotton.item.ModCreativeTab;
import com.pelnovia.createcotton.item.ModItems;
import com.pelnovia.createcotton.loot.ModLootModifiers;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

@Mod(CreateCotton.MODID)
public class CreateCotton {

    /**
     * Must equal the namespace used by every deferred register, since ModBlockEntities builds its
     * register from it.
     */
    public static final String MODID = "createcotton";
    public static final Logger LOGGER = LogUtils.getLogger();

    public CreateCotton(IEventBus modEventBus, ModContainer modContainer)
    {
        modEventBus.addListener(this::commonSetup);
        ModItems.ITEMS.register(modEventBus);
        ModCreativeTab.CREATIVE_MODE_TABS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModLootModifiers.LOOT_MODIFIERS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        // Registering the instance, not the class, means only non-static @SubscribeEvent methods
        // such as onServerStarting are picked up.
        NeoForge.EVENT_BUS.register(this);
        // Capabilities can only be attached inside RegisterCapabilitiesEvent, which is posted on
        // the mod bus.
        modEventBus.addListener(ModCapabilities::registerCapabilities);
    }

    private void commonSetup( final FMLCommonSetupEvent event)
    {

    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

}
