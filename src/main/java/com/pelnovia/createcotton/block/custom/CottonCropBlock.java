/*
 * A vanilla-style crop block whose only change is naming the mod's cotton seeds as its seed item.
 */
package com.pelnovia.createcotton.block.custom;

import com.pelnovia.createcotton.item.ModItems;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;

public class CottonCropBlock extends CropBlock {
    public CottonCropBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected ItemLike getBaseSeedId() {
        return ModItems.COTTON_SEEDS.get();
    }
}
