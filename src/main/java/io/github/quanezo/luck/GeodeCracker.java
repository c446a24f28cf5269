package io.github.quanezo.luck;

import io.github.quanezo.QuaneZo;
import io.github.quanezo.QuaneZoConfig;
import io.github.quanezo.OutcomeCategory;
import io.github.quanezo.outcome.OutcomeAction;
import io.github.quanezo.outcome.OutcomeContext;
import io.github.quanezo.outcome.OutcomeManager;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;

import org.jspecify.annotations.Nullable;

/**
 * Turns a cracked Lucky Geode into its outcome: draws one from the outcome table,
 * runs its actions and announces it.
 */
public final class GeodeCracker {

    private GeodeCracker() {
    }

    /**
     * Draw an outcome for a crack at {@code pos} and make it happen.
     *
     * @param player who cracked it, or {@code null} if there was no player.
     * @param luck   the geode's stored luck; clamped to the configured range here.
     */
    public static void crack(ServerLevel level, BlockPos pos, @Nullable ServerPlayer player, int luck) {
        RandomSource random = level.getRandom();
        // Clamped once, and the same value goes to both the draw and the context, so actions see
        // the luck the outcome was drawn at.
        int effectiveLuck = GeodeLuck.clampConfigured(luck);

        OutcomeManager.Entry entry = OutcomeManager.draw(random, effectiveLuck);
        // With no eligible outcome, no action runs and nothing is announced. The crack is only
        // logged and nothing is thrown.
        if (entry == null) {
            QuaneZo.LOGGER.warn(
                    "Lucky Geode cracked at {} but no outcome was eligible "
                            + "(all filtered by config, or the outcome table failed to load).",
                    pos);
            return;
        }

        // Shares the level's random source with the draw.
        OutcomeContext ctx = new OutcomeContext(level, pos, player, effectiveLuck, random);
        for (OutcomeAction action : entry.outcome().actions()) {
            try {
                action.run(ctx);
            } catch (Exception e) {
                // A failing action is logged and skipped; the remaining actions still run.
                QuaneZo.LOGGER.error("Lucky Geode outcome '{}' failed while running {}",
                        entry.id(), action.getClass().getSimpleName(), e);
            }
        }

        // Runs after every action, including ones that threw.
        announce(level, player, entry);
    }

    private static void announce(ServerLevel level, @Nullable ServerPlayer player, OutcomeManager.Entry entry) {
        // Without a message key, neither the player nor the server hears of the outcome.
        entry.outcome().message().ifPresent(key -> {
            Component line = Component.translatable(key);

            if (player != null && QuaneZoConfig.ANNOUNCE_OUTCOME.get()) {
                player.sendSystemMessage(line.copy().withStyle(ChatFormatting.LIGHT_PURPLE));
            }
            // Independent of the personal message: a legendary outcome is broadcast even when
            // there is no player or the announce option is off.
            if (entry.outcome().category() == OutcomeCategory.LEGENDARY
                    && QuaneZoConfig.BROADCAST_LEGENDARY.get()) {
                Component who = player != null ? player.getDisplayName() : Component.translatable("quanezo.someone");
                level.getServer().getPlayerList().broadcastSystemMessage(
                        Component.translatable("quanezo.broadcast.legendary", who, line)
                                .withStyle(ChatFormatting.AQUA), false);
            }
        });
    }
}
