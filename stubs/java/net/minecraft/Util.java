// Stands in for Minecraft's Util: builds and configures an object in one call
package net.minecraft;

import java.util.function.Consumer;

public class Util {
    public static <T> T make(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }
}
