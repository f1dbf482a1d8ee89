/*
 * Declares the mod's two creative tabs through a deferred register: a main tab for crops,
 * machines, spools, threads and fabrics, and a clothing tab. The tab contents are built lazily by
 * displayItems callbacks whenever the tab is filled. Items appear in the order accept is called,
 * so the loops decide the grouping.
 */
package com.pelnovia.createcotton.item;

import com.pelnovia.createcotton.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTab
{
    /**
     * Tabs are created only when this register fires its registration event, so the holders below
     * cannot be resolved before then.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "createcotton");
    
    /**
     * The icon is a supplier, so the cotton item is looked up only when the tab is drawn and not
     * at class load.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CREATECOTTON_TAB =
            CREATIVE_MODE_TABS.register("createcotton_tab", () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.COTTON.get()))
                    .title(Component.literal("Create: Cotton"))
                    .displayItems((itemDisplayParameters, output) ->
                    {
                        // The crop chain comes first, in processing order: seeds, raw cotton, then
                        // cotton balls.
                        output.accept(ModItems.COTTON_SEEDS.get());
                        output.accept(ModItems.COTTON.get());
                        output.accept(ModItems.COTTON_BALL.get());
                        
                        // Blocks are accepted by their item form, so the two machines show up as
                        // placeable items.
                        output.accept(ModBlocks.THREAD_MACHINE_BLOCK.get());
                        output.accept(ModBlocks.KNITTING_MACHINE_BLOCK.get());
                        
                        output.accept(ModItems.EMPTY_SPOOL.get());
                        
                        // Every colour is included, white as well. All the threads come first and
                        // all the fabrics after them, which groups the tab by item kind.
                        for (DyeColor color : DyeColor.values())
                        {
                            output.accept(ModItems.getThreadItem(color));
                        }
                        
                        for (DyeColor color : DyeColor.values())
                        {
                            output.accept(ModItems.getFabricItem(color));
                        }
                    })
                    .build());
    
    /**
     * Unlike the main tab, this one groups by colour rather than by kind.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CREATECOTTON_CLOTHING_TAB =
        CREATIVE_MODE_TABS.register("createcotton_clothing_tab", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(ModItems.getClothingItem(DyeColor.WHITE, ArmorItem.Type.HELMET)))
            .title(Component.literal("Create: Cotton Clothing"))
            .displayItems((itemDisplayParameters, output) ->
            {
                // Each colour adds its four armour pieces from head to feet before moving on,
                // which gives 16 colours times 4, or 64 entries.
                for (DyeColor color : DyeColor.values())
                {
                    output.accept(ModItems.getClothingItem(color, ArmorItem.Type.HELMET));
                    output.accept(ModItems.getClothingItem(color, ArmorItem.Type.CHESTPLATE));
                    output.accept(ModItems.getClothingItem(color, ArmorItem.Type.LEGGINGS));
                    output.accept(ModItems.getClothingItem(color, ArmorItem.Type.BOOTS));
                }
            })
            .build());
}
