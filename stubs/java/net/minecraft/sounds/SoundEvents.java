// Stands in for Minecraft's sound events: the ones this mod names
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    private static final SoundEvent LEATHER = new SoundEvent(ResourceLocation.withDefaultNamespace("item.armor.equip_leather"));
    public static final Holder<SoundEvent> ARMOR_EQUIP_LEATHER = () -> LEATHER;
}
