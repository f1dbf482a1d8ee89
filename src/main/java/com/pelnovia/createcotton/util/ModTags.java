/*
 * Item tag keys in the mod's namespace; each key only names a tag, whose members come from
 * tags/item/<name>.json data files under that namespace, so stacks are tested against listed
 * items.
 */
package com.pelnovia.createcotton.util;

import com.pelnovia.createcotton.CreateCotton;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModTags {
    public static class Items {
        public static final TagKey<Item> COTTON_THREAD = createTag("cotton_thread");
        public static final TagKey<Item> COTTON_FABRICS = createTag("cotton_fabrics");

        private static TagKey<Item> createTag(String name) {
            return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(CreateCotton.MODID, name));
        }
    }
}
