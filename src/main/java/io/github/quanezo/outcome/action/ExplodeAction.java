/*
 * Sets off a level explosion at the context center, with radius, fire and block interaction taken
 * from the record. The codec defaults to radius 3, no fire and the TNT interaction.
 */
package io.github.quanezo.outcome.action;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.quanezo.outcome.OutcomeAction;
import io.github.quanezo.outcome.OutcomeContext;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Detonates a vanilla explosion at the context's center with configurable interaction. */
public record ExplodeAction(float radius, boolean fire, Level.ExplosionInteraction interaction)
        implements OutcomeAction {

    public static final MapCodec<ExplodeAction> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.FLOAT.optionalFieldOf("radius", 3.0F).forGetter(ExplodeAction::radius),
            Codec.BOOL.optionalFieldOf("fire", false).forGetter(ExplodeAction::fire),
            Level.ExplosionInteraction.CODEC.optionalFieldOf("interaction", Level.ExplosionInteraction.TNT)
                    .forGetter(ExplodeAction::interaction)
    ).apply(i, ExplodeAction::new));

    @Override
    public void run(OutcomeContext ctx) {
        // The center point is used as the blast origin rather than the block position itself.
        Vec3 at = ctx.center();
        // Null is passed as the source entity, so the blast is not tied to any entity.
        ctx.level().explode(null, at.x, at.y, at.z, this.radius, this.fire, this.interaction);
    }

    @Override
    public MapCodec<? extends OutcomeAction> codec() {
        return CODEC;
    }
}
