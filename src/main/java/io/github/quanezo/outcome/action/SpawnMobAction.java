/*
 * Spawns a sampled number of entities of one type at the context position or at random columns
 * within plus or minus spread, then gives every listed effect to each spawned entity that is
 * living. The codec defaults to one entity, spread 1 and no effects, and each effect entry
 * defaults to 600 ticks with amplifier 0. Spawning goes through EntityType.spawn with the EVENT
 * reason.
 */
package io.github.quanezo.outcome.action;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.quanezo.outcome.IntRange;
import io.github.quanezo.outcome.OutcomeAction;
import io.github.quanezo.outcome.OutcomeCodecs;
import io.github.quanezo.outcome.OutcomeContext;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

/** Spawns one or more mobs near the break position, optionally with effects. */
public record SpawnMobAction(EntityType<?> entity, IntRange count, int spread, List<Effect> effects)
        implements OutcomeAction {

    /**
     * One effect given to each spawned living entity, read with the same field names and defaults
     * as EffectAction.
     */
    public record Effect(Holder<MobEffect> effect, int duration, int amplifier) {

        public static final Codec<Effect> CODEC = RecordCodecBuilder.create(i -> i.group(
                OutcomeCodecs.MOB_EFFECT.fieldOf("effect").forGetter(Effect::effect),
                Codec.INT.optionalFieldOf("duration", 600).forGetter(Effect::duration),
                Codec.INT.optionalFieldOf("amplifier", 0).forGetter(Effect::amplifier)
        ).apply(i, Effect::new));
    }

    public static final MapCodec<SpawnMobAction> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            OutcomeCodecs.ENTITY_TYPE.fieldOf("entity").forGetter(SpawnMobAction::entity),
            IntRange.CODEC.optionalFieldOf("count", IntRange.exactly(1)).forGetter(SpawnMobAction::count),
            Codec.INT.optionalFieldOf("spread", 1).forGetter(SpawnMobAction::spread),
            Effect.CODEC.listOf().optionalFieldOf("effects", List.of()).forGetter(SpawnMobAction::effects)
    ).apply(i, SpawnMobAction::new));

    @Override
    public void run(OutcomeContext ctx) {
        int amount = this.count.sample(ctx.random());
        // A negative spread is clamped to zero, so every mob spawns on the context position.
        int horizontal = Math.max(0, this.spread);
        for (int n = 0; n < amount; n++) {
            // Spread 1 draws nextInt(3) minus 1 per axis, giving a 3 by 3 area of columns at the
            // same height; each mob draws its own offset, so several may share a column.
            BlockPos at = horizontal == 0
                    ? ctx.pos()
                    : ctx.pos().offset(
                            ctx.random().nextInt(horizontal * 2 + 1) - horizontal, 0,
                            ctx.random().nextInt(horizontal * 2 + 1) - horizontal
                    );
            // spawn can return null when spawning fails, and the instanceof test below also
            // rejects null, so a failed spawn just gets no effects.
            Entity spawned = this.entity.spawn(ctx.level(), at, EntitySpawnReason.EVENT);
            // Entities that are not living are spawned but receive no effects.
            if (spawned instanceof LivingEntity living) {
                for (Effect effect : this.effects) {
                    // A new instance per entity and per effect, so mobs never share one effect
                    // object.
                    living.addEffect(new MobEffectInstance(effect.effect(), effect.duration(), effect.amplifier()));
                }
            }
        }
    }

    @Override
    public MapCodec<? extends OutcomeAction> codec() {
        return CODEC;
    }
}
