// Stands in for NeoForge's colour handler registration: the handler of each item
package net.neoforged.neoforge.client.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class RegisterColorHandlersEvent extends Event implements IModBusEvent {
    public static class Item extends RegisterColorHandlersEvent {
        /**
         * Handlers land in this map, not in the game's ItemColors as in NeoForge.
         */
        public final Map<net.minecraft.world.item.Item, ItemColor> handlers = new HashMap<>();

        public void register(ItemColor itemColor, ItemLike... items) {
            for (ItemLike item : items) handlers.put(item.asItem(), itemColor);
        }
    }
}
