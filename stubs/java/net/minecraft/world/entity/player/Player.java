// Stands in for Minecraft's player: what each hand holds
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Hands live in a map here, not in inventory slots as in Minecraft.
 */
public class Player extends LivingEntity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }
}
