/*
 * Client-only entry point for the mod. At load it registers a config screen factory. During client
 * setup it gives the cotton crop a cutout render layer. It also tints the mod's colored items by
 * mapping each item's DyeColor to an opaque ARGB value. The constructor runs when the mod is
 * loaded on the client, and the two static handlers are found through the mod event bus
 * subscription.
 */
package com.pelnovia.createcotton;

import com.pelnovia.createcotton.block.ModBlocks;
import com.pelnovia.createcotton.item.ModItems;
import com.pelnovia.createcotton.item.custom.ClothingItem;
import com.pelnovia.createcotton.item.custom.ColoredMachineItem;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.DyeColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@Mod(value = CreateCotton.MODID, dist = Dist.CLIENT)
// You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
@EventBusSubscriber(modid = CreateCotton.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CreateCottonClient {

    // Client-side initialization logic
    public CreateCottonClient(ModContainer container) {
        // ConfigurationScreen::new lets the mod list open a generated screen for the configs
        // registered on this container.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the render-layer change on the main thread. Cutout makes the crop
        // texture's transparent pixels see-through instead of filled.
        event.enqueueWork(() -> ItemBlockRenderTypes.setRenderLayer(ModBlocks.COTTON_CROP.get(), RenderType.cutout()));
    }

    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // The tint index picks which texture layer gets colored: threads on layer 1, fabrics and
        // clothing on layer 0. Returning -1 leaves a layer untinted. For example, a red fabric
        // gets 0xFFB02E26 on layer 0 and -1 on layer 1.
        event.register((stack, tint) -> {
            if (tint == 1) {
                if (stack.getItem() instanceof ColoredMachineItem.Thread item) {
                    return getItemColor(item.color);
                }
            }
            if (tint == 0) {
                if (stack.getItem() instanceof ColoredMachineItem.Fabric item) {
                    return getItemColor(item.color);
                }
            }
            if (tint == 0) {
                if (stack.getItem() instanceof ClothingItem item) {
                    return getItemColor(item.color);
                }
            }
            return -1;
        }, ModItems.getCustomColoredItems());
    }

    // ARGB tint colors, fully opaque
    public static int getItemColor(DyeColor color) {
        // A switch expression over an enum must cover every constant, so a new DyeColor would need
        // a case here. The leading 0xFF byte keeps every tint opaque, and WHITE equals -1, the
        // same as no tint.
        return switch (color) {
            case WHITE -> 0xFFFFFFFF;
            case ORANGE -> 0xFFF9801D;
            case MAGENTA -> 0xFFC74EBD;
            case LIGHT_BLUE -> 0xFF3AB3DA;
            case YELLOW -> 0xFFFED83D;
            case LIME -> 0xFF80C71F;
            case PINK -> 0xFFF38BAA;
            case GRAY -> 0xFF474F52;
            case LIGHT_GRAY -> 0xFF9D9D97;
            case CYAN -> 0xFF169C9C;
            case PURPLE -> 0xFF8932B8;
            case BLUE -> 0xFF3C44AA;
            case BROWN -> 0xFF835432;
            case GREEN -> 0xFF5E7C16;
            case RED -> 0xFFB02E26;
            case BLACK -> 0xFF1D1D21;
        };
    }
}
