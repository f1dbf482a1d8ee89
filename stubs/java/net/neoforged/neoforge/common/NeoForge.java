// Stands in for NeoForge's game event bus, a real bus
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;

public class NeoForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().classChecker(type -> {
        if (IModBusEvent.class.isAssignableFrom(type)) throw new IllegalArgumentException(type.getName() + " is posted on a mod bus, not the game bus");
    }).build();
}
