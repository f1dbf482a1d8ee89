/*
 * Registers the mod's two machine categories with JEI, fills them with display recipes generated
 * for every dye colour, and links each machine block as the catalyst that opens its category. JEI
 * calls the three register methods itself, and the recipe lists must be keyed by the same TYPE
 * constants the categories return from getRecipeType, or the recipes have no category to show in.
 * The recipes are built on the fly here and never read from the game's recipe manager.
 */
package com.pelnovia.createcotton.compat;

import com.pelnovia.createcotton.block.ModBlocks;
import com.pelnovia.createcotton.compat.jei.recipe.KnittingMachineJeiRecipe;
import com.pelnovia.createcotton.compat.jei.recipe.ThreadMachineJeiRecipe;
import com.pelnovia.createcotton.item.ModItems;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public class CreateCottonJEIPlugin implements IModPlugin
{
    /**
     * A fixed id under the mod's namespace that JEI uses to tell this plugin apart from others.
     */
    private static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("createcotton", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid()
    {
        return ID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration)
    {
        // Both categories take the shared GUI helper to build their icon and arrow drawables once,
        // at construction.
        IGuiHelper guiHelper = registration.getJeiHelpers().getGuiHelper();
        registration.addRecipeCategories(
                new ThreadMachineCategory(guiHelper),
                new KnittingMachineCategory(guiHelper)
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration)
    {
        // Each TYPE constant is the key that routes a list to the category whose getRecipeType
        // returns the same value.
        registration.addRecipes(ThreadMachineCategory.TYPE, buildThreadRecipes());
        registration.addRecipes(KnittingMachineCategory.TYPE, buildKnittingRecipes());
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration)
    {
        // Marks each block as a catalyst, so looking up a machine in JEI opens its category.
        registration.addRecipeCatalyst(ModBlocks.THREAD_MACHINE_BLOCK.get(), ThreadMachineCategory.TYPE);
        registration.addRecipeCatalyst(ModBlocks.KNITTING_MACHINE_BLOCK.get(), KnittingMachineCategory.TYPE);
    }

    // =====================================================
    // THREAD MACHINE
    // =====================================================

    public List<ThreadMachineJeiRecipe> buildThreadRecipes()
    {
        // Capacity is the number of colours, because exactly one recipe is added per colour.
        List<ThreadMachineJeiRecipe> recipes =
                new ArrayList<>(DyeColor.values().length);

        // One stack of five cotton balls is built once, and the same instance is passed to every
        // recipe.
        ItemStack cotton = new ItemStack(ModItems.COTTON_BALL.get());
        cotton.setCount(5);

        for (DyeColor color : DyeColor.values())
        {
            // Non-white colours take the matching dye: for RED the inputs are cotton, an empty
            // spool and red dye, and the output is the red thread item.
            if (color != DyeColor.WHITE)
            {
                recipes.add(new ThreadMachineJeiRecipe(
                        cotton,
                        new ItemStack(ModItems.EMPTY_SPOOL.get()),
                        new ItemStack(DyeItem.byColor(color)),
                        new ItemStack(ModItems.getThreadItem(color))
                ));

                continue;
            }

            // White needs no dye, so the dye slot holds an empty stack, which the category then
            // leaves undrawn.
            recipes.add(new ThreadMachineJeiRecipe(
                    cotton,
                    new ItemStack(ModItems.EMPTY_SPOOL.get()),
                    ItemStack.EMPTY,
                    new ItemStack(ModItems.WHITE_THREAD.get())
            ));
        }

        return recipes;
    }

    // =====================================================
    // KNITTING MACHINE
    // =====================================================

    public List<KnittingMachineJeiRecipe> buildKnittingRecipes()
    {
        // One recipe per colour, as in the thread list.
        List<KnittingMachineJeiRecipe> recipes =
                new ArrayList<>(DyeColor.values().length);

        for (DyeColor color : DyeColor.values())
        {
            // Dyed fabric starts from white thread plus the colour's dye. For BLUE that is white
            // thread and blue dye, which give blue fabric and hand back an empty spool.
            if (color != DyeColor.WHITE)
            {
                recipes.add(new KnittingMachineJeiRecipe(
                        new ItemStack(ModItems.WHITE_THREAD.get()),
                        new ItemStack(DyeItem.byColor(color)),
                        new ItemStack(ModItems.getFabricItem(color)),
                        new ItemStack(ModItems.EMPTY_SPOOL.get())
                ));

                continue;
            }

            // For white, the thread comes from the colour lookup rather than the WHITE_THREAD
            // constant, and there is no dye.
            recipes.add(new KnittingMachineJeiRecipe(
                    new ItemStack(ModItems.getThreadItem(color)),
                    ItemStack.EMPTY,
                    new ItemStack(ModItems.getFabricItem(color)),
                    new ItemStack(ModItems.EMPTY_SPOOL.get())
            ));
        }

        return recipes;
    }
}
