/*
 * An item that, used on a QuaneZoBlock, reports that block's luck and its likeliest outcome
 * categories. On the server it reads the luck from the block state and sends a header with the
 * luck tier and signed value. It then asks OutcomeManager for per-category odds and sends the top
 * few as percentages, or a red notice when there are none. The chime plays on both sides, and the
 * tooltip shows how many outcomes OutcomeManager has loaded.
 */
package io.github.quanezo.item;

import io.github.quanezo.OutcomeCategory;
import io.github.quanezo.block.QuaneZoBlock;
import io.github.quanezo.luck.GeodeLuck;
import io.github.quanezo.outcome.OutcomeManager;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Reveals the odds locked inside a geode. Right-clicking a Lucky Geode block shows the most
 * likely outcome categories for that block's luck.
 */
public class DivinersLensItem extends Item {

    /** Number of most likely categories shown per lens read. */
    private static final int CATEGORIES_SHOWN = 3;

    public DivinersLensItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        Player player = context.getPlayer();

        // With no player, or on any other block, the lens returns PASS and sends and plays
        // nothing.
        if (player == null || !(state.getBlock() instanceof QuaneZoBlock)) {
            return InteractionResult.PASS;
        }

        // Chat messages are sent only on the server; the client goes straight to the sound and the
        // success result.
        if (!level.isClientSide()) {
            int luck = GeodeLuck.of(state);

            // Positive luck gets an explicit plus sign, so 3 shows as +3, 0 as 0 and -2 as -2.
            player.sendSystemMessage(Component.translatable("message.quanezo.lens.header",
                    GeodeLuck.tierOf(luck).display(),
                    Component.literal(luck > 0 ? "+" + luck : Integer.toString(luck))));

            Map<OutcomeCategory, Double> odds = OutcomeManager.categoryOdds(luck);
            // An empty odds map gets one red line instead of a list.
            if (odds.isEmpty()) {
                player.sendSystemMessage(Component.translatable("message.quanezo.lens.empty")
                        .withStyle(ChatFormatting.RED));
            } else {
                // Sorts by odds, highest first, and keeps at most CATEGORIES_SHOWN entries. Each
                // value is treated as a fraction, so 0.125 shows as 12.5%.
                odds.entrySet().stream()
                        .sorted(Map.Entry.comparingByValue(Comparator.reverseOrder()))
                        .limit(CATEGORIES_SHOWN)
                        .forEach(entry -> player.sendSystemMessage(Component.translatable(
                                        "message.quanezo.lens.line",
                                        Component.translatable("category.quanezo." + entry.getKey().getSerializedName()),
                                        Component.literal(String.format(Locale.ROOT, "%.1f%%", entry.getValue() * 100.0))
                                ).withStyle(ChatFormatting.GRAY)));
            }
        }

        // Reached on both sides, so the chime and the SUCCESS result follow every use on a
        // QuaneZoBlock, even when the odds map was empty.
        level.playSound(null, pos, SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.BLOCKS, 0.7F, 1.4F);
        return InteractionResult.SUCCESS;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
                                Consumer<Component> tooltipAdder, TooltipFlag flag) {
        super.appendHoverText(stack, context, display, tooltipAdder, flag);
        tooltipAdder.accept(Component.translatable("tooltip.quanezo.lens").withStyle(ChatFormatting.AQUA));
        // The count is fetched from OutcomeManager each time the tooltip is built, so it shows
        // what is loaded at that moment.
        tooltipAdder.accept(Component.translatable("tooltip.quanezo.lens.loaded",
                OutcomeManager.loadedCount()).withStyle(ChatFormatting.DARK_GRAY));
    }
}
