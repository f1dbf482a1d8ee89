// Stands in for Minecraft's render types: the chunk layers a block can be drawn in
package net.minecraft.client.renderer;

public enum RenderType {
    SOLID, CUTOUT;

    public static RenderType cutout() {
        return CUTOUT;
    }
}
