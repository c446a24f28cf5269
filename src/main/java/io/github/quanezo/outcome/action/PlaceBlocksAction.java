/*
 * Places each listed block's default state at the context position plus its offset, in list order,
 * so a later entry with the same offset overwrites an earlier one. With replace_solid false only
 * replaceable cells are written, while the default of true writes every target regardless of what
 * is there.
 */
package io.github.quanezo.outcome.action;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.quanezo.outcome.OutcomeAction;
import io.github.quanezo.outcome.OutcomeCodecs;
import io.github.quanezo.outcome.OutcomeContext;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.block.Block;

/** Places blocks at offsets relative to the break position. */
public record PlaceBlocksAction(List<Placement> blocks, boolean replaceSolid) implements OutcomeAction {

    public record Placement(Block block, Vec3i offset) {

        public static final Codec<Placement> CODEC = RecordCodecBuilder.create(i -> i.group(
                OutcomeCodecs.BLOCK.fieldOf("block").forGetter(Placement::block),
                Vec3i.CODEC.fieldOf("offset").forGetter(Placement::offset)
        ).apply(i, Placement::new));
    }

    public static final MapCodec<PlaceBlocksAction> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Placement.CODEC.listOf().fieldOf("blocks").forGetter(PlaceBlocksAction::blocks),
            Codec.BOOL.optionalFieldOf("replace_solid", true).forGetter(PlaceBlocksAction::replaceSolid)
    ).apply(i, PlaceBlocksAction::new));

    @Override
    public void run(OutcomeContext ctx) {
        for (Placement placement : this.blocks) {
            // The offset is relative to the context position, so an offset of 0, 1, 0 targets the
            // block directly above.
            BlockPos at = ctx.pos().offset(placement.offset());
            // A placement is skipped only when replacing solids is off and the target cell cannot
            // be replaced.
            if (!this.replaceSolid && !ctx.level().getBlockState(at).canBeReplaced()) {
                continue;
            }
            ctx.level().setBlock(at, placement.block().defaultBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    public MapCodec<? extends OutcomeAction> codec() {
        return CODEC;
    }
}
