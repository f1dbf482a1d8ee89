/*
 * Tells JEI how to lay out a thread machine recipe: cotton, an empty spool and an optional dye in
 * one row of inputs, an arrow, then the finished thread. The plugin constructs it once with the
 * shared GUI helper. JEI then calls setRecipe to place the slots and draw to paint the arrow.
 */
package com.pelnovia.createcotton.compat;

import com.pelnovia.createcotton.block.ModBlocks;
import com.pelnovia.createcotton.compat.jei.recipe.ThreadMachineJeiRecipe;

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

public class ThreadMachineCategory implements IRecipeCategory<ThreadMachineJeiRecipe>
{
    /**
     * The plugin adds its thread recipes under this same key, which is how they reach this
     * category.
     */
    public static final RecipeType<ThreadMachineJeiRecipe> TYPE = RecipeType.create("createcotton", "thread_machine", ThreadMachineJeiRecipe.class);

    private final IDrawable icon;
    private final IDrawableStatic arrow;

    public ThreadMachineCategory(IGuiHelper guiHelper)
    {
        // The category's icon and its translated title both come from the thread machine block.
        this.icon = guiHelper.createDrawableItemLike(ModBlocks.THREAD_MACHINE_BLOCK.get());
        this.arrow = guiHelper.getRecipeArrow();
    }

    @Override
    public RecipeType<ThreadMachineJeiRecipe> getRecipeType()
    {
        return TYPE;
    }

    @Override
    public Component getTitle()
    {
        return Component.translatable(ModBlocks.THREAD_MACHINE_BLOCK.get().getDescriptionId());
    }

    @Override
    public IDrawable getIcon()
    {
        return icon;
    }

    @Override
    public int getWidth()
    {
        // It has the same 140 by 54 size as the knitting category, so both pages line up the same
        // way.
        return 140;
    }

    @Override
    public int getHeight()
    {
        return 54;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, ThreadMachineJeiRecipe recipe, IFocusGroup focuses)
    {
        // The cotton stack keeps its count of five from the plugin, so the slot shows the amount
        // used.
        builder.addInputSlot(10, 19)
                .setStandardSlotBackground()
                .addItemStack(recipe.cotton());

        // The inputs sit 22 pixels apart at x 10, 32 and 54.
        builder.addInputSlot(32, 19)
                .setStandardSlotBackground()
                .addItemStack(recipe.spool());

        // The white recipe has an empty dye stack, so its third input slot is left out.
        if (!recipe.dye().isEmpty())
        {
            builder.addInputSlot(54, 19)
                    .setStandardSlotBackground()
                    .addItemStack(recipe.dye());
        }

        // The single output sits at x 114, matching where the knitting category places the fabric.
        builder.addOutputSlot(114, 19)
                .setOutputSlotBackground()
                .addItemStack(recipe.output());
    }

    @Override
    public void draw(ThreadMachineJeiRecipe recipe, IRecipeSlotsView recipeSlotsView,
                     GuiGraphics guiGraphics, double mouseX, double mouseY)
    {
        // The arrow is drawn at x 84, after the dye slot ends at 72 and before the output at 114.
        arrow.draw(guiGraphics, 84, 20);
    }
}
