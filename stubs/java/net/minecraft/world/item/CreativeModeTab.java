// Stands in for Minecraft's creative tab: title, icon and the items its generator shows
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private Component displayName;
    private Supplier<ItemStack> iconGenerator;
    private DisplayItemsGenerator displayItemsGenerator;

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return displayName;
    }

    public ItemStack getIconItem() {
        return iconGenerator.get();
    }

    /**
     * Reruns the generator on each call and allows duplicates; Minecraft builds contents once per
     * buildContents and throws on the same stack twice.
     */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        displayItemsGenerator.accept(new ItemDisplayParameters(), item -> {
            ItemStack stack = new ItemStack(item);
            if (stack.isEmpty()) throw new IllegalArgumentException("The stack count must be 1 in creative tab " + displayName.getString());
            items.add(stack);
        });
        return items;
    }

    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();

        public Builder title(Component displayName) {
            tab.displayName = displayName;
            return this;
        }

        public Builder icon(Supplier<ItemStack> iconGenerator) {
            tab.iconGenerator = iconGenerator;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator displayItemsGenerator) {
            tab.displayItemsGenerator = displayItemsGenerator;
            return this;
        }

        public CreativeModeTab build() {
            return tab;
        }
    }

    public record ItemDisplayParameters() {
    }

    public interface Output {
        void accept(ItemLike item);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }
}
