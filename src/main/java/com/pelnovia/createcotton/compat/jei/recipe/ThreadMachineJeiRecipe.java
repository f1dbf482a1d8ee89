/*
 * Holds the four stacks the thread category places; an empty dye means white thread.
 */
package com.pelnovia.createcotton.compat.jei.recipe;

import net.minecraft.world.item.ItemStack;

public record ThreadMachineJeiRecipe(
        ItemStack cotton,
        ItemStack spool,
        ItemStack dye,
        ItemStack output
) {}
