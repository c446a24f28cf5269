/*
 * Sends a single particle burst from the level at the context center. Count, per-axis spread and
 * speed come from the record, with defaults of 30, 0.8 and 0.05.
 */
package io.github.quanezo.outcome.action;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.quanezo.outcome.OutcomeAction;
import io.github.quanezo.outcome.OutcomeCodecs;
import io.github.quanezo.outcome.OutcomeContext;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.phys.Vec3;

/** Emits a burst of a simple particle at the break position. */
public record ParticlesAction(ParticleOptions particle, int count, double spread, double speed)
        implements OutcomeAction {

    public static final MapCodec<ParticlesAction> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            OutcomeCodecs.SIMPLE_PARTICLE.fieldOf("particle").forGetter(ParticlesAction::particle),
            Codec.INT.optionalFieldOf("count", 30).forGetter(ParticlesAction::count),
            Codec.DOUBLE.optionalFieldOf("spread", 0.8D).forGetter(ParticlesAction::spread),
            Codec.DOUBLE.optionalFieldOf("speed", 0.05D).forGetter(ParticlesAction::speed)
    ).apply(i, ParticlesAction::new));

    @Override
    public void run(OutcomeContext ctx) {
        Vec3 at = ctx.center();
        // One spread value is used for the x, y and z offsets, so the burst spreads evenly. Count
        // is clamped to at least 1 because a count of 0 makes vanilla treat the offsets as the
        // velocity of a single particle.
        ctx.level().sendParticles(this.particle, at.x, at.y, at.z,
                Math.max(1, this.count), this.spread, this.spread, this.spread, this.speed);
    }

    @Override
    public MapCodec<? extends OutcomeAction> codec() {
        return CODEC;
    }
}
