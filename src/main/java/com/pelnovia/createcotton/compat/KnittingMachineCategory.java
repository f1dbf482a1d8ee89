/*
 * Tells JEI how to lay out a knitting machine recipe: thread and an optional dye on the left, an
 * arrow, then the returned spool and the fabric on the right. The plugin constructs it once with
 * the shared GUI helper, and JEI calls setRecipe for each recipe and draw for each frame.
 */
package com.pelnovia.createcotton.compat;

import com.pelnovia.createcotton.block.ModBlocks;
import com.pelnovia.createcotton.compat.jei.recipe.KnittingMachineJeiRecipe;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class KnittingMachineCategory implements IRecipeCategory<KnittingMachineJeiRecipe>
{
    /**
     * The plugin uses this same constant when adding recipes, so the two must stay identical.
     */
    public static final RecipeType<KnittingMachineJeiRecipe> TYPE = RecipeType.create("createcotton", "knitting_machine", KnittingMachineJeiRecipe.class);

    private final IDrawable icon;
    /**
     * A stock JEI arrow, created once and drawn on every frame.
     */
    private final IDrawableStatic arrow;

    public KnittingMachineCategory(IGuiHelper guiHelper)
    {
        // The category tab shows the machine block's own item icon.
        this.icon = guiHelper.createDrawableItemLike(ModBlocks.KNITTING_MACHINE_BLOCK.get());
        this.arrow = guiHelper.getRecipeArrow();
    }

    @Override
    public RecipeType<KnittingMachineJeiRecipe> getRecipeType()
    {
        return TYPE;
    }

    @Override
    public Component getTitle()
    {
        // The title reuses the block's translation key, so it follows the game's language setting.
        return Component.translatable(ModBlocks.KNITTING_MACHINE_BLOCK.get().getDescriptionId());
    }

    @Override
    public IDrawable getIcon()
    {
        return icon;
    }

    @Override
    public int getWidth()
    {
        // The width of 140 fits the last output slot, which runs from x 114 to 132.
        return 140;
    }

    @Override
    public int getHeight()
    {
        return 54;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, KnittingMachineJeiRecipe recipe, IFocusGroup focuses)
    {
        // Slots sit 22 pixels apart on one row at y 19: an 18-pixel slot plus a 4-pixel gap.
        builder.addInputSlot(10, 19)
                .setStandardSlotBackground()
                .addItemStack(recipe.thread());

        // White recipes carry an empty dye, and this check skips the dye slot for them, so only
        // the thread slot shows.
        if (!recipe.dye().isEmpty())
        {
            builder.addInputSlot(32, 19)
                    .setStandardSlotBackground()
                    .addItemStack(recipe.dye());
        }

        // The returned spool is placed before the fabric, so the fabric sits at the far right.
        builder.addOutputSlot(84, 19)
                .setOutputSlotBackground()
                .addItemStack(recipe.returnedSpool());

        builder.addOutputSlot(114, 19)
                .setOutputSlotBackground()
                .addItemStack(recipe.fabric());
    }

    @Override
    public void draw(KnittingMachineJeiRecipe recipe, IRecipeSlotsView recipeSlotsView,
                     GuiGraphics guiGraphics, double mouseX, double mouseY)
    {
        // The arrow sits at y 20, one pixel below the slot row, and fills the space between the
        // dye slot (ending at 50) and the spool slot at 84.
        arrow.draw(guiGraphics, 54, 20);
    }
}
