// Stands in for JEI's recipe slot builder
package mezz.jei.api.gui.builder;

import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder setStandardSlotBackground();

    IRecipeSlotBuilder setOutputSlotBackground();

    IRecipeSlotBuilder addItemStack(ItemStack stack);
}
