/*
 * Defines an outcome action that samples an amount from a configured range and spawns that much
 * experience at the geode's center.
 */
package io.github.quanezo.outcome.action;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.quanezo.outcome.IntRange;
import io.github.quanezo.outcome.OutcomeAction;
import io.github.quanezo.outcome.OutcomeContext;

import net.minecraft.world.entity.ExperienceOrb;

/** Drops experience orbs at the geode. */
public record XpAction(IntRange amount) implements OutcomeAction {
    public static final MapCodec<XpAction> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            IntRange.CODEC.fieldOf("amount").forGetter(XpAction::amount)
    ).apply(i, XpAction::new));

    @Override
    public void run(OutcomeContext ctx) {
        int total = amount.sample(ctx.random());
        // A sample of zero or less spawns no orbs.
        if (total > 0) {
            ExperienceOrb.award(ctx.level(), ctx.center(), total);
        }
    }

    @Override
    public MapCodec<? extends OutcomeAction> codec() {
        return CODEC;
    }
}
