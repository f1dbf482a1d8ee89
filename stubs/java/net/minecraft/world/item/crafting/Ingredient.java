// Stands in for Minecraft's ingredient: the items a recipe or repair accepts
package net.minecraft.world.item.crafting;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public record Ingredient(ItemLike... items) {
    public static Ingredient of(ItemLike... items) {
        return new Ingredient(items);
    }

    /**
     * An empty ingredient matches nothing here; in Minecraft it matches an empty stack.
     */
    public boolean test(ItemStack stack) {
        return Arrays.stream(items).anyMatch(item -> stack.is(item.asItem()));
    }
}
