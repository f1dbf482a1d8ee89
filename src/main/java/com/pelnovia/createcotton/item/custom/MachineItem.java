/*
 * Plain Item subtype with no added behaviour; it is the base of the colored machine items.
 */
package com.pelnovia.createcotton.item.custom;

import net.minecraft.world.item.Item;

public class MachineItem extends Item {
    public MachineItem(Properties properties) {
        super(properties);
    }
}
