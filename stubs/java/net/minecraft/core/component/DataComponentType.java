// Stands in for Minecraft's data component type: a key for a value an item carries
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
