/*
 * Plants cotton seeds in a fresh server-side level and checks that the crop block uses the seeds
 * as its seed and pick item. It then breaks the crop young and fully grown and compares the drops.
 */
package com.pelnovia.createcotton.block.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelnovia.createcotton.block.ModBlocks;
import com.pelnovia.createcotton.item.ModItems;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CropBlock;

import org.junit.jupiter.api.Test;

class CottonCropBlockTest {
    @Test
    void seedsPlantTheCropWhichDropsCottonWhenRipe() throws Exception {
        Main.start();
        Level level = new Level(false);
        BlockPos pos = new BlockPos(0, 64, 0);
        ItemStack seeds = new ItemStack(ModItems.COTTON_SEEDS.get(), 2);
        // Planting takes one seed from the stack of two.
        assertTrue(level.placeItem(seeds, pos, Direction.NORTH));
        assertEquals(1, seeds.getCount());
        CottonCropBlock crop = (CottonCropBlock) level.getBlockState(pos).getBlock();
        assertSame(ModBlocks.COTTON_CROP.get(), crop);
        assertSame(ModItems.COTTON_SEEDS.get(), crop.getBaseSeedId());
        assertSame(ModItems.COTTON_SEEDS.get(), crop.asItem());

        // A freshly planted crop drops only its seed.
        level.destroyBlock(pos);
        assertEquals("[1 createcotton:cotton_seeds]", level.drops.toString());
        level.drops.clear();
        // Age 7 is CropBlock's maximum age, the ripe state that adds cotton to the drop.
        level.setBlock(pos, crop.defaultBlockState().setValue(CropBlock.AGE, 7));
        level.destroyBlock(pos);
        assertEquals("[1 createcotton:cotton, 1 createcotton:cotton_seeds]", level.drops.toString());
    }
}
