/*
 * Builds a cube of the block, 2r+1 on each side, around the context position. Hollow keeps only
 * the outer faces, and floor false leaves out the bottom layer. After a hollow shell is built, the
 * vertical column through the center is cleared from r-1 below to r-1 above, which includes the
 * center cell. Defaults are radius 2, hollow and with a floor.
 */
package io.github.quanezo.outcome.action;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.quanezo.outcome.OutcomeAction;
import io.github.quanezo.outcome.OutcomeCodecs;
import io.github.quanezo.outcome.OutcomeContext;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;

/** Builds a shell (hollow cube, optional floor) of a block around the break position. */
public record ShellAction(Block block, int radius, boolean hollow, boolean floor)
        implements OutcomeAction {

    public static final MapCodec<ShellAction> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            OutcomeCodecs.BLOCK.fieldOf("block").forGetter(ShellAction::block),
            Codec.INT.optionalFieldOf("radius", 2).forGetter(ShellAction::radius),
            Codec.BOOL.optionalFieldOf("hollow", true).forGetter(ShellAction::hollow),
            Codec.BOOL.optionalFieldOf("floor", true).forGetter(ShellAction::floor)
    ).apply(i, ShellAction::new));

    @Override
    public void run(OutcomeContext ctx) {
        // The radius is clamped to at least 1 so a hollow shell always has an interior.
        int r = Math.max(1, this.radius);
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    // A cell lies on the shell when any coordinate reaches plus or minus r; with r
                    // 2 the 5 by 5 by 5 cube has 125 cells, of which the 27 inner ones are skipped
                    // when hollow.
                    boolean edge = Math.abs(dx) == r || Math.abs(dy) == r || Math.abs(dz) == r;
                    if (this.hollow && !edge) {
                        continue;
                    }
                    // The bottom layer is left out in both hollow and solid mode when floor is
                    // off.
                    if (!this.floor && dy == -r) {
                        continue;
                    }
                    ctx.level().setBlock(ctx.pos().offset(dx, dy, dz), this.block.defaultBlockState(), Block.UPDATE_ALL);
                }
            }
        }
        if (this.hollow) {
            // Only the central column is emptied, and other interior cells keep whatever they
            // held; with r 2 that is dy from -1 to 1, three cells.
            for (int dy = -r + 1; dy <= r - 1; dy++) {
                BlockPos interior = ctx.pos().above(dy);
                if (!ctx.level().getBlockState(interior).isAir()) {
                    ctx.level().removeBlock(interior, false);
                }
            }
        }
    }

    @Override
    public MapCodec<? extends OutcomeAction> codec() {
        return CODEC;
    }
}
