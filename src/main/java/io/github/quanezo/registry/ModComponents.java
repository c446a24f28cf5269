package io.github.quanezo.registry;

import com.mojang.serialization.Codec;

import io.github.quanezo.QuaneZo;
import io.github.quanezo.luck.GeodeLuck;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;

/**
 * The {@code quanezo:luck} data component: a plain int, persisted with a codec that
 * accepts -4 to 4 and synchronized to clients as a var-int.
 */
public final class ModComponents {
    /**
     * Saved values outside GeodeLuck.MIN..MAX fail to decode. The network var-int codec itself
     * carries any int.
     */
    private static final DataComponentType<Integer> LUCK_TYPE = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            QuaneZo.id("luck"),
            DataComponentType.<Integer>builder()
                    .persistent(Codec.intRange(GeodeLuck.MIN, GeodeLuck.MAX))
                    .networkSynchronized(ByteBufCodecs.VAR_INT)
                    .build());

    /**
     * This is wrapped as a supplier to match the other registry classes.
     */
    public static final Supplier<DataComponentType<Integer>> LUCK = () -> LUCK_TYPE;

    private ModComponents() {
    }

    /**
     * Calling this forces the class to load, which registers LUCK_TYPE.
     */
    public static void init() {
        // class load = registration
    }
}
