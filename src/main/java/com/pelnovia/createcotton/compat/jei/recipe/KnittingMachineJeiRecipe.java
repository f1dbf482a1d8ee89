/*
 * Holds the four stacks the knitting category places; an empty dye means an undyed recipe.
 */
package com.pelnovia.createcotton.compat.jei.recipe;

import net.minecraft.world.item.ItemStack;

public record KnittingMachineJeiRecipe(
        ItemStack thread,
        ItemStack dye,
        ItemStack fabric,
        ItemStack returnedSpool
) {}
