// Stands in for FML's marker of events that go on a mod's bus
package net.neoforged.fml.event;

public interface IModBusEvent {
}
