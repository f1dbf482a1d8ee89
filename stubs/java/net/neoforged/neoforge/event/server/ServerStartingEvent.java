// Stands in for NeoForge's server starting event, on the game bus
package net.neoforged.neoforge.event.server;

import net.neoforged.bus.api.Event;

public class ServerStartingEvent extends Event {
}
