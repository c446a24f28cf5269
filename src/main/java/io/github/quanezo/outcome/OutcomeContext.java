package io.github.quanezo.outcome;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Everything an action is given about the crack.
 */
public record OutcomeContext(
        ServerLevel level,
        BlockPos pos,
        @Nullable ServerPlayer player,
        /** The cracking geode's luck, already clamped to the configured range. */
        int luck,
        RandomSource random) {

    /** Centre of the geode's block. */
    public Vec3 center() {
        // Adds 0.5 on each axis; for example, (1, 2, 3) gives (1.5, 2.5, 3.5). Actions must cope
        // with player being null.
        return Vec3.atCenterOf(pos);
    }
}
