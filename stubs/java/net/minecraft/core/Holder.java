// Stands in for Minecraft's registry holder: a reference to a value
package net.minecraft.core;

public interface Holder<T> {
    T value();
}
