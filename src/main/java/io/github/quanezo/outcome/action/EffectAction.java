/*
 * Gives a mob effect either to the player in the context or to every living entity in a box around
 * the position, depending on the target enum. The codec fills in defaults of 600 ticks duration,
 * amplifier 0, the breaker target and radius 6. Each recipient receives its own effect instance
 * from instance().
 */
package io.github.quanezo.outcome.action;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.quanezo.outcome.OutcomeAction;
import io.github.quanezo.outcome.OutcomeCodecs;
import io.github.quanezo.outcome.OutcomeContext;

import net.minecraft.core.Holder;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

/** Applies a mob effect to the breaker or to nearby living entities. */
public record EffectAction(Holder<MobEffect> effect, int duration, int amplifier, Target target, double radius)
        implements OutcomeAction {

    /**
     * Serialized names are "breaker" and "nearby"; StringRepresentable.fromEnum matches these
     * strings when decoding, so they must stay in step with the data files.
     */
    public enum Target implements StringRepresentable {
        BREAKER("breaker"),
        NEARBY("nearby");

        public static final Codec<Target> CODEC = StringRepresentable.fromEnum(Target::values);

        private final String name;

        Target(String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return this.name;
        }
    }

    public static final MapCodec<EffectAction> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            OutcomeCodecs.MOB_EFFECT.fieldOf("effect").forGetter(EffectAction::effect),
            Codec.INT.optionalFieldOf("duration", 600).forGetter(EffectAction::duration),
            Codec.INT.optionalFieldOf("amplifier", 0).forGetter(EffectAction::amplifier),
            Target.CODEC.optionalFieldOf("target", Target.BREAKER).forGetter(EffectAction::target),
            Codec.DOUBLE.optionalFieldOf("radius", 6.0D).forGetter(EffectAction::radius)
    ).apply(i, EffectAction::new));

    @Override
    public void run(OutcomeContext ctx) {
        switch (this.target) {
            case BREAKER -> {
                // When the context has no player, the breaker target does nothing.
                if (ctx.player() != null) {
                    ctx.player().addEffect(instance());
                }
            }
            case NEARBY -> {
                // The block's unit cube is grown by radius on every side, so radius 6 gives a 13
                // by 13 by 13 box centered on the block, which also catches the player if they
                // stand inside it.
                AABB box = new AABB(ctx.pos()).inflate(this.radius);
                for (LivingEntity living : ctx.level().getEntitiesOfClass(LivingEntity.class, box)) {
                    living.addEffect(instance());
                }
            }
        }
    }

    /**
     * A fresh instance is built for each recipient, so entities never share one effect object
     * whose remaining duration would be ticked down by all of them.
     */
    private MobEffectInstance instance() {
        return new MobEffectInstance(this.effect, this.duration, this.amplifier);
    }

    @Override
    public MapCodec<? extends OutcomeAction> codec() {
        return CODEC;
    }
}
