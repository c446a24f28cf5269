package io.github.quanezo.outcome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.RandomSource;

/**
 * A count from {@code min} to {@code max}, both inclusive, written {@code {"min": a, "max": b}}.
 */
public record IntRange(int min, int max) {

    public static final Codec<IntRange> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.INT.fieldOf("min").forGetter(IntRange::min),
            Codec.INT.fieldOf("max").forGetter(IntRange::max)
    ).apply(i, IntRange::new));

    public static IntRange exactly(int value) {
        return new IntRange(value, value);
    }

    /** Uniform from min to max inclusive. */
    public int sample(RandomSource random) {
        return min + random.nextInt(max - min + 1);
    }
}
