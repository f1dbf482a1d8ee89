// Stands in for Minecraft's data components: the ones this mod sets
package net.minecraft.core.component;

import net.minecraft.world.item.component.DyedItemColor;

public class DataComponents {
    public static final DataComponentType<DyedItemColor> DYED_COLOR = new DataComponentType<>();
}
