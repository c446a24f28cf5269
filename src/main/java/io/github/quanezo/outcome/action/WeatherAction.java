/*
 * Defines an outcome action that changes the world weather through the server. The codec requires
 * a weather kind and has a default duration. run() turns the kind into one of three calls that set
 * the clear time, the rain time and the rain and thunder flags.
 */
package io.github.quanezo.outcome.action;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.quanezo.outcome.OutcomeAction;
import io.github.quanezo.outcome.OutcomeContext;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.StringRepresentable;

/** Sets the weather for a duration in ticks. */
public record WeatherAction(WeatherAction.Kind weather, int duration) implements OutcomeAction {
    public enum Kind implements StringRepresentable {
        CLEAR("clear"),
        RAIN("rain"),
        THUNDER("thunder");

        /**
         * Builds the codec from the enum values, so data files name a kind by its lowercase
         * serialized name.
         */
        public static final Codec<Kind> CODEC = StringRepresentable.fromEnum(Kind::values);
        private final String name;

        Kind(String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return name;
        }
    }

    /**
     * A missing "duration" defaults to 6000 ticks; a missing or unknown "weather" fails decoding.
     */
    public static final MapCodec<WeatherAction> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Kind.CODEC.fieldOf("weather").forGetter(WeatherAction::weather),
            Codec.INT.optionalFieldOf("duration", 6000).forGetter(WeatherAction::duration)
    ).apply(i, WeatherAction::new));

    @Override
    public void run(OutcomeContext ctx) {
        MinecraftServer server = ctx.level().getServer();
        // A zero or negative duration becomes 1 tick, so every call sets a non-zero period.
        int ticks = Math.max(1, duration);
        switch (weather) {
            // Clear weather takes the duration as its clear period and turns rain and thunder off.
            // The rain and thunder cases instead pass it as the rain period with a clear period of
            // 0.
            case CLEAR -> server.setWeatherParameters(ticks, 0, false, false);
            case RAIN -> server.setWeatherParameters(0, ticks, true, false);
            case THUNDER -> server.setWeatherParameters(0, ticks, true, true);
        }
    }

    @Override
    public MapCodec<? extends OutcomeAction> codec() {
        return CODEC;
    }
}
