// Stands in for Minecraft's GUI renderer: nothing is drawn
package net.minecraft.client.gui;

public class GuiGraphics {
}
