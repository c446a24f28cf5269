/*
 * Summons a sampled number of lightning bolts, each at the context position or at a random column
 * within plus or minus spread on x and z at the same height. Each bolt is created from the entity
 * type with the EVENT spawn reason, moved to the bottom center of its block, marked visual-only
 * when configured and then added to the level. Defaults are one strike, spread 2 and full effect.
 */
package io.github.quanezo.outcome.action;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.quanezo.outcome.IntRange;
import io.github.quanezo.outcome.OutcomeAction;
import io.github.quanezo.outcome.OutcomeContext;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.phys.Vec3;

/** Strikes lightning near the break position, optionally visual-only. */
public record LightningAction(IntRange count, int spread, boolean visualOnly) implements OutcomeAction {

    public static final MapCodec<LightningAction> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            IntRange.CODEC.optionalFieldOf("count", IntRange.exactly(1)).forGetter(LightningAction::count),
            Codec.INT.optionalFieldOf("spread", 2).forGetter(LightningAction::spread),
            Codec.BOOL.optionalFieldOf("visual_only", false).forGetter(LightningAction::visualOnly)
    ).apply(i, LightningAction::new));

    @Override
    public void run(OutcomeContext ctx) {
        int strikes = this.count.sample(ctx.random());
        int horizontal = Math.max(0, this.spread);
        for (int n = 0; n < strikes; n++) {
            // Zero spread, including a negative value clamped to zero, uses the position itself
            // and draws no random numbers; spread 2 draws nextInt(5) minus 2 per axis, giving -2
            // to 2.
            BlockPos at = horizontal == 0
                    ? ctx.pos()
                    : ctx.pos().offset(
                            ctx.random().nextInt(horizontal * 2 + 1) - horizontal, 0,
                            ctx.random().nextInt(horizontal * 2 + 1) - horizontal
                    );
            LightningBolt bolt = EntityTypes.LIGHTNING_BOLT.create(ctx.level(), EntitySpawnReason.EVENT);
            // If creation returns null, that strike is skipped and not retried.
            if (bolt != null) {
                // The bolt lands at x+0.5 and z+0.5 on the block's bottom face, the middle of the
                // chosen column.
                bolt.snapTo(Vec3.atBottomCenterOf(at));
                bolt.setVisualOnly(this.visualOnly);
                ctx.level().addFreshEntity(bolt);
            }
        }
    }

    @Override
    public MapCodec<? extends OutcomeAction> codec() {
        return CODEC;
    }
}
