// Stands in for Minecraft's item stack
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        count += amount;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public ItemStack copy() {
        return copyWithCount(count);
    }

    public ItemStack copyWithCount(int count) {
        return isEmpty() ? EMPTY : new ItemStack(item, count);
    }

    public boolean is(Item item) {
        return !isEmpty() && this.item == item;
    }

    public boolean is(TagKey<Item> tag) {
        return !isEmpty() && tag.contains(BuiltInRegistries.ITEM.getKey(item));
    }

    /**
     * Reads only the item's default components; a Minecraft stack also carries its own changes.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return isEmpty() ? null : (T) item.components.get(type);
    }

    public int getMaxDamage() {
        return isEmpty() ? 0 : item.maxDamage;
    }

    /**
     * 1 if damageable, else 64; Minecraft reads the max stack size component, 16 for ender pearls.
     */
    public int getMaxStackSize() {
        return getMaxDamage() > 0 ? 1 : 64;
    }

    public Component getDisplayName() {
        return isEmpty() ? Component.literal("[Air]") : Component.translatable(item.getDescriptionId());
    }

    @Override
    public String toString() {
        return getCount() + " " + (isEmpty() ? "air" : item);
    }
}
