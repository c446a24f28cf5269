/*
 * Drops a sampled number of the block's default state from above the context position. Each block
 * gets a random horizontal offset within plus or minus spread and a fixed height offset, is placed
 * there if that spot can be replaced, and is then turned into a falling block entity. The codec
 * defaults are one block, height 8 and spread 2.
 */
package io.github.quanezo.outcome.action;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.quanezo.outcome.IntRange;
import io.github.quanezo.outcome.OutcomeAction;
import io.github.quanezo.outcome.OutcomeCodecs;
import io.github.quanezo.outcome.OutcomeContext;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Spawns falling block entities above the break position. */
public record FallingBlocksAction(Block block, IntRange count, int height, int spread)
        implements OutcomeAction {

    public static final MapCodec<FallingBlocksAction> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            OutcomeCodecs.BLOCK.fieldOf("block").forGetter(FallingBlocksAction::block),
            IntRange.CODEC.optionalFieldOf("count", IntRange.exactly(1)).forGetter(FallingBlocksAction::count),
            Codec.INT.optionalFieldOf("height", 8).forGetter(FallingBlocksAction::height),
            Codec.INT.optionalFieldOf("spread", 2).forGetter(FallingBlocksAction::spread)
    ).apply(i, FallingBlocksAction::new));

    @Override
    public void run(OutcomeContext ctx) {
        int amount = this.count.sample(ctx.random());
        // A negative spread is treated as zero, which puts every block straight above the position
        // and draws no random offsets.
        int horizontal = Math.max(0, this.spread);
        BlockState state = this.block.defaultBlockState();
        for (int n = 0; n < amount; n++) {
            // nextInt(2s+1)-s gives offsets from -s to s; with spread 2 that is nextInt(5) minus
            // 2, so -2 to 2 on x and z. Height is clamped to at least 1 so no block starts in the
            // broken block's own cell.
            BlockPos origin = ctx.pos().offset(
                    horizontal == 0 ? 0 : ctx.random().nextInt(horizontal * 2 + 1) - horizontal,
                    Math.max(1, this.height),
                    horizontal == 0 ? 0 : ctx.random().nextInt(horizontal * 2 + 1) - horizontal
            );
            // Spots holding a non-replaceable block are skipped, so fewer blocks may fall than
            // were sampled.
            if (ctx.level().getBlockState(origin).canBeReplaced()) {
                // The block is placed first so that FallingBlockEntity.fall, which swaps the block
                // at that position for its fluid state and spawns the entity, has a real block to
                // convert.
                ctx.level().setBlock(origin, state, Block.UPDATE_ALL);
                FallingBlockEntity.fall(ctx.level(), origin, state);
            }
        }
    }

    @Override
    public MapCodec<? extends OutcomeAction> codec() {
        return CODEC;
    }
}
