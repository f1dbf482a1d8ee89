// Stands in for JEI's runtime: loads a plugin's categories, recipes and catalysts, and lays recipes out
package mezz.jei.library.runtime;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class JeiRuntime implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
    public final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<?>> recipes = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();

    public void load(IModPlugin plugin) {
        plugin.registerCategories(this);
        plugin.registerRecipes(this);
        plugin.registerRecipeCatalysts(this);
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        for (IRecipeCategory<?> category : recipeCategories) categories.put(category.getRecipeType(), category);
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) {
        if (!categories.containsKey(recipeType)) throw new IllegalArgumentException("No category for " + recipeType.uid());
        // A second call for the same type replaces the earlier list here, where JEI adds to it.
        this.recipes.put(recipeType, recipes);
    }

    @Override
    public void addRecipeCatalyst(ItemLike ingredient, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> type : recipeTypes) catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(new ItemStack(ingredient));
    }

    @Override
    public IDrawable createDrawableItemLike(ItemLike item) {
        return new ItemIcon(new ItemStack(item));
    }

    @Override
    public IDrawableStatic getRecipeArrow() {
        // Draws nothing, unlike JEI's arrow.
        return (guiGraphics, x, y) -> {};
    }

    /**
     * Passes null focuses, which JEI never does, and draws only to collect the slots the category
     * adds.
     */
    @SuppressWarnings("unchecked")
    public <T> List<Slot> layout(RecipeType<T> type, T recipe) {
        IRecipeCategory<T> category = (IRecipeCategory<T>) categories.get(type);
        List<Slot> slots = new ArrayList<>();
        category.setRecipe(new IRecipeLayoutBuilder() {
            @Override
            public IRecipeSlotBuilder addInputSlot(int x, int y) {
                return add(new Slot(false, x, y));
            }

            @Override
            public IRecipeSlotBuilder addOutputSlot(int x, int y) {
                return add(new Slot(true, x, y));
            }

            private Slot add(Slot slot) {
                slots.add(slot);
                return slot;
            }
        }, recipe, null);
        category.draw(recipe, null, new GuiGraphics(), 0, 0);
        return slots;
    }

    public record ItemIcon(ItemStack stack) implements IDrawable {
        /**
         * Draws nothing, where JEI renders the item.
         */
        @Override
        public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {
        }
    }

    public static class Slot implements IRecipeSlotBuilder {
        public final boolean output;
        public final int x;
        public final int y;
        public final List<ItemStack> stacks = new ArrayList<>();

        Slot(boolean output, int x, int y) {
            this.output = output;
            this.x = x;
            this.y = y;
        }

        /**
         * Neither background setter changes anything here, unlike JEI's.
         */
        @Override
        public IRecipeSlotBuilder setStandardSlotBackground() {
            return this;
        }

        @Override
        public IRecipeSlotBuilder setOutputSlotBackground() {
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack stack) {
            stacks.add(stack);
            return this;
        }
    }
}
