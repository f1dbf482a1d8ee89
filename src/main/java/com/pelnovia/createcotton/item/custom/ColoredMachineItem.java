/*
 * Machine items tied to a dye color. The Thread and Fabric subtypes add no behaviour beyond
 * telling the two kinds apart. A static lookup maps a color and a tag to the matching item.
 */
package com.pelnovia.createcotton.item.custom;

import com.pelnovia.createcotton.item.ModItems;
import com.pelnovia.createcotton.util.ModTags;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;

public class ColoredMachineItem extends MachineItem {
    public final DyeColor color;
    
    public ColoredMachineItem(Properties properties, DyeColor color) {
        super(properties);
        this.color = color;
    }

    public static Item getItemByDyeColor(DyeColor color, TagKey<Item> tag) {
        // Tags are compared by reference, so only these exact constants match. Any other tag
        // yields null, which callers must handle.
        if (tag == ModTags.Items.COTTON_FABRICS) {
            return ModItems.getFabricItem(color);
        } else if (tag == ModTags.Items.COTTON_THREAD) {
            return ModItems.getThreadItem(color);
        } else {
            return null;
        }
    }

    public static class Thread extends ColoredMachineItem {
        public Thread(Properties properties, DyeColor color) {
            super(properties, color);
        }
    }

    public static class Fabric extends ColoredMachineItem {
        public Fabric(Properties properties, DyeColor color) {
            super(properties, color);
        }
    }
}
