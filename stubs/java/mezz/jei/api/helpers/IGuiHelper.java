// Stands in for JEI's GUI helper: drawables for categories
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;

import net.minecraft.world.level.ItemLike;

public interface IGuiHelper {
    IDrawable createDrawableItemLike(ItemLike item);

    IDrawableStatic getRecipeArrow();
}
