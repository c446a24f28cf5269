/*
 * Lights fire in a flat square of side 2r+1 on the context position's layer, only in cells that
 * are air and sit on a block that renders as solid. The codec's default radius 2 gives a 5 by 5
 * square.
 */
package io.github.quanezo.outcome.action;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.quanezo.outcome.OutcomeAction;
import io.github.quanezo.outcome.OutcomeContext;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** Lights a small area of fire around the break position. */
public record FireAction(int radius) implements OutcomeAction {

    public static final MapCodec<FireAction> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.INT.optionalFieldOf("radius", 2).forGetter(FireAction::radius)
    ).apply(i, FireAction::new));

    @Override
    public void run(OutcomeContext ctx) {
        // A negative radius is clamped to zero, leaving only the center cell to test.
        int r = Math.max(0, this.radius);
        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                BlockPos at = ctx.pos().offset(dx, 0, dz);
                // Both checks must pass, so occupied cells and cells over non-solid blocks stay
                // untouched.
                if (ctx.level().getBlockState(at).isAir() && ctx.level().getBlockState(at.below()).isSolidRender()) {
                    ctx.level().setBlock(at, Blocks.FIRE.defaultBlockState(), Block.UPDATE_ALL);
                }
            }
        }
    }

    @Override
    public MapCodec<? extends OutcomeAction> codec() {
        return CODEC;
    }
}
