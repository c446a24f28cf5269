/*
 * Adds one tooltip line to the geode item: the luck read from the stack is mapped to its tier, and
 * that tier's display component is handed to the tooltip consumer.
 */
package io.github.quanezo.item;

import io.github.quanezo.luck.GeodeLuck;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Block;

/**
 * The Lucky Geode as an item; its tooltip names the geode's luck tier.
 */
public class QuaneZoBlockItem extends BlockItem {

    public QuaneZoBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
                                Consumer<Component> tooltipAdder, TooltipFlag flag) {
        super.appendHoverText(stack, context, display, tooltipAdder, flag);
        // Runs after super, so the tier line follows whatever lines BlockItem adds.
        tooltipAdder.accept(GeodeLuck.tierOf(GeodeLuck.of(stack)).display());
    }
}
