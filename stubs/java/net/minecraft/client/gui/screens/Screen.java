// Stands in for Minecraft's screen: nothing is shown
package net.minecraft.client.gui.screens;

public class Screen {
}
