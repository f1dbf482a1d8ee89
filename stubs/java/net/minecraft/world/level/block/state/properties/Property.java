// Stands in for Minecraft's block state property, named as in the game
package net.minecraft.world.level.block.state.properties;

public record Property<T>(String name) {
}
