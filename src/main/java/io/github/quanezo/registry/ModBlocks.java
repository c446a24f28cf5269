/*
 * Registers the mod's single block, the lucky geode, in a static field initializer. The suppliers
 * let other classes read it without touching the registry.
 */
package io.github.quanezo.registry;

import io.github.quanezo.QuaneZo;
import io.github.quanezo.block.QuaneZoBlock;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

/** The lucky geode block, registered on class load. */
public final class ModBlocks {
    /**
     * Sets hardness 0.6 and blast resistance 1.5, a constant light level of 5 in every state, and
     * IMMOVEABLE so pistons cannot push it.
     */
    public static final Supplier<QuaneZoBlock> LUCKY_GEODE = register(
            "lucky_geode",
            QuaneZoBlock::new,
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_PURPLE)
                    .strength(0.6f, 1.5f)
                    .sound(SoundType.AMETHYST)
                    .instrument(NoteBlockInstrument.HAT)
                    .lightLevel(state -> 5)
                    .pushReaction(PushReaction.IMMOVEABLE));

    private ModBlocks() {
    }

    /**
     * Calling this forces the class to load, which runs the static initializer and registers the
     * block. It must be called during mod setup, before the registry is frozen.
     */
    public static void init() {
        // class load = registration; nothing to compute at runtime
    }

    /** {@code Registry.register(BuiltInRegistries.BLOCK, …)} needs a {@code setId} key up front. */
    private static <T extends Block> Supplier<T> register(String path, Function<BlockBehaviour.Properties, T> factory,
                                                          BlockBehaviour.Properties properties) {
        // The key is built first so it can be stored in the properties through setId before the
        // factory builds the block. It is then reused as the registration key, so both names
        // agree.
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, QuaneZo.id(path));
        T block = Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
        // The supplier returns the instance registered above on every call and never looks it up
        // again.
        return () -> block;
    }
}
