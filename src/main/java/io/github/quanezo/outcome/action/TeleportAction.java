/*
 * Defines a data-driven outcome action that moves the player to a random spot near the geode, with
 * the sounds it plays. The codec reads the three fields, each with a default, and run() then picks
 * an XZ offset, optionally snaps to the surface, lifts the spot by the vertical amount and
 * teleports. The departure and arrival sounds are played on either side of the move.
 */
package io.github.quanezo.outcome.action;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.quanezo.outcome.OutcomeAction;
import io.github.quanezo.outcome.OutcomeContext;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Randomly relocates the player within {@code horizontal} XZ blocks of the geode. With
 * {@code to_surface} the spot snaps to the motion-blocking heightmap (ignoring leaves);
 * {@code vertical} then raises it. Does nothing without a player.
 */
public record TeleportAction(int horizontal, int vertical, boolean toSurface) implements OutcomeAction {
    public static final MapCodec<TeleportAction> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.INT.optionalFieldOf("horizontal", 16).forGetter(TeleportAction::horizontal),
            Codec.INT.optionalFieldOf("vertical", 0).forGetter(TeleportAction::vertical),
            Codec.BOOL.optionalFieldOf("to_surface", true).forGetter(TeleportAction::toSurface)
    ).apply(i, TeleportAction::new));

    @Override
    public void run(OutcomeContext ctx) {
        ServerPlayer player = ctx.player();
        if (player == null) {
            return;
        }

        int spanH = Math.max(0, horizontal);
        // The draw spans -spanH to +spanH inclusive: with horizontal 16, nextInt(33) gives 0..32,
        // and subtracting 16 gives -16..16. A negative horizontal was already clamped to 0, so it
        // gives no offset.
        int dx = spanH == 0 ? 0 : ctx.random().nextInt(spanH * 2 + 1) - spanH;
        int dz = spanH == 0 ? 0 : ctx.random().nextInt(spanH * 2 + 1) - spanH;
        BlockPos target = ctx.pos().offset(dx, 0, dz);
        if (toSurface) {
            // Only the Y is replaced with the heightmap height of that column. Without to_surface
            // the spot keeps the geode's own Y, which can put the player inside terrain.
            target = ctx.level().getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, target);
        }
        // A negative vertical counts as 0, so this step never lowers the target.
        target = target.above(Math.max(0, vertical));

        // This sound must come before teleportTo, because it uses the player's current coordinates
        // to mark where they left.
        ctx.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.ENDERMAN_TELEPORT, SoundSource.BLOCKS, 1.0f, 1.0f);
        // Adding 0.5 to X and Z puts the player in the middle of the block rather than on its
        // corner.
        player.teleportTo(target.getX() + 0.5, target.getY(), target.getZ() + 0.5);
        ctx.level().playSound(null, target, SoundEvents.ENDERMAN_TELEPORT, SoundSource.BLOCKS, 1.0f, 1.0f);
    }

    @Override
    public MapCodec<? extends OutcomeAction> codec() {
        return CODEC;
    }
}
