package io.github.quanezo.outcome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.quanezo.OutcomeCategory;

import java.util.List;
import java.util.Optional;

/**
 * One entry in the outcome table.
 *
 * <p>An empty {@code actions} array is valid: the geode cracks and no action runs.
 * {@code message} is optional; without it the outcome is not announced.</p>
 */
public record GeodeOutcome(
        OutcomeCategory category,
        int weight,
        /** How strongly this outcome's weight scales with luck, per point of luck. */
        double luckBias,
        Optional<String> message,
        List<OutcomeAction> actions) {

    /**
     * A weight must be 0 or more. luck_bias defaults to 0.0, which makes the weight ignore luck.
     * message may be absent, but actions is required.
     */
    public static final Codec<GeodeOutcome> CODEC = RecordCodecBuilder.create(i -> i.group(
            OutcomeCategory.CODEC.fieldOf("category").forGetter(GeodeOutcome::category),
            Codec.intRange(0, Integer.MAX_VALUE).fieldOf("weight").forGetter(GeodeOutcome::weight),
            Codec.DOUBLE.optionalFieldOf("luck_bias", 0.0D).forGetter(GeodeOutcome::luckBias),
            Codec.STRING.optionalFieldOf("message").forGetter(GeodeOutcome::message),
            OutcomeActions.CODEC.listOf().fieldOf("actions").forGetter(GeodeOutcome::actions))
            .apply(i, GeodeOutcome::new));

    /**
     * The weight to draw with at a given luck and influence.
     *
     * <p>The luck factor is clamped at zero, so the weight never goes negative.</p>
     */
    public double effectiveWeight(int luck, double influence) {
        // For example, weight 10, bias 0.25, luck 4 and influence 1 give a factor of 2.0 and a
        // weight of 20. At luck -4 the factor is 0 and the weight is 0, so the draw skips the
        // outcome. A negative bias reverses the direction.
        double factor = 1.0 + this.luckBias * luck * influence;
        return this.weight * Math.max(0.0, factor);
    }
}
