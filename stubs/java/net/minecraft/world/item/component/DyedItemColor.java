// Stands in for Minecraft's dyed colour component
package net.minecraft.world.item.component;

public record DyedItemColor(int rgb, boolean showInTooltip) {
}
