/*
 * Keeps a two-way map between action type names and their codecs, filled once by the static block,
 * and builds on it the codec every outcome's actions go through. Decoding reads the "type" string
 * and codecOf picks the codec for it; encoding asks the action for its own codec and nameOf maps
 * that back to the name. CODEC is initialised before the static block runs, which works because
 * its method references only read the maps when the codec is used.
 */
package io.github.quanezo.outcome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import io.github.quanezo.outcome.action.DropItemsAction;
import io.github.quanezo.outcome.action.EffectAction;
import io.github.quanezo.outcome.action.ExplodeAction;
import io.github.quanezo.outcome.action.FallingBlocksAction;
import io.github.quanezo.outcome.action.FireAction;
import io.github.quanezo.outcome.action.LightningAction;
import io.github.quanezo.outcome.action.ParticlesAction;
import io.github.quanezo.outcome.action.PlaceBlocksAction;
import io.github.quanezo.outcome.action.ShellAction;
import io.github.quanezo.outcome.action.SoundAction;
import io.github.quanezo.outcome.action.SpawnMobAction;
import io.github.quanezo.outcome.action.TeleportAction;
import io.github.quanezo.outcome.action.WeatherAction;
import io.github.quanezo.outcome.action.XpAction;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The known outcome action types and the codec that dispatches between them by name.
 */
public final class OutcomeActions {

    /**
     * Insertion-ordered, so the error in codecOf lists the known types in registration order.
     */
    private static final Map<String, MapCodec<? extends OutcomeAction>> BY_NAME = new LinkedHashMap<>();

    // The reverse is keyed by codec instance, because that is all an action exposes: its
    // own MapCodec, not its name.
    private static final Map<MapCodec<? extends OutcomeAction>, String> BY_CODEC = new IdentityHashMap<>();

    /**
     * Dispatches on the {@code "type"} field, so an unknown action type fails when the
     * outcome is decoded.
     */
    public static final Codec<OutcomeAction> CODEC = Codec.STRING.dispatch(
            "type",
            OutcomeActions::nameOf,
            OutcomeActions::codecOf);

    static {
        // Each name must be unique, and each codec here must be the same instance the action's
        // codec() returns, since the reverse map compares by identity.
        register("drop_items", DropItemsAction.CODEC);
        register("xp", XpAction.CODEC);
        register("spawn_mob", SpawnMobAction.CODEC);
        register("effect", EffectAction.CODEC);
        register("teleport", TeleportAction.CODEC);
        register("explode", ExplodeAction.CODEC);
        register("lightning", LightningAction.CODEC);
        register("fire", FireAction.CODEC);
        register("place_blocks", PlaceBlocksAction.CODEC);
        register("shell", ShellAction.CODEC);
        register("falling_blocks", FallingBlocksAction.CODEC);
        register("weather", WeatherAction.CODEC);
        register("sound", SoundAction.CODEC);
        register("particles", ParticlesAction.CODEC);
    }

    private OutcomeActions() {
    }

    private static void register(String name, MapCodec<? extends OutcomeAction> codec) {
        // putIfAbsent returns the earlier codec for a repeated name, so a duplicate throws during
        // class initialisation and the class fails to load.
        if (BY_NAME.putIfAbsent(name, codec) != null) {
            throw new IllegalStateException("Duplicate Lucky Geode action type: " + name);
        }
        // If one codec instance were registered under two names, this would keep only the later
        // name for encoding.
        BY_CODEC.put(codec, name);
    }

    private static String nameOf(OutcomeAction action) {
        // An action whose codec() builds a new, equal codec instead of returning the registered
        // one is not found here.
        String name = BY_CODEC.get(action.codec());
        if (name == null) {
            throw new IllegalArgumentException("Unregistered Lucky Geode action: " + action.getClass().getName());
        }
        return name;
    }

    private static MapCodec<? extends OutcomeAction> codecOf(String name) {
        MapCodec<? extends OutcomeAction> codec = BY_NAME.get(name);
        // For a misspelt type such as "xpp", the message lists all fourteen registered names.
        if (codec == null) {
            throw new IllegalArgumentException(
                    "Unknown Lucky Geode action type '" + name + "'. Known types: " + BY_NAME.keySet());
        }
        return codec;
    }

    /** Every registered type name. */
    public static Set<String> knownTypes() {
        // An unmodifiable copy, so callers cannot register types through it; its iteration order
        // is not kept.
        return Set.copyOf(BY_NAME.keySet());
    }
}
