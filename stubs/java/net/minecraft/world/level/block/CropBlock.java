// Stands in for Minecraft's crop: an age from 0 to 7 and a seed that subclasses name
package net.minecraft.world.level.block;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.properties.Property;

public class CropBlock extends Block {
    public static final Property<Integer> AGE = new Property<>("age");

    public CropBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(AGE, 0));
    }

    protected ItemLike getBaseSeedId() {
        return null;
    }
}
