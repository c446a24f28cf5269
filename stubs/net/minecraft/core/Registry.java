// Stand-in for Minecraft's Registry: a map from Identifier to value; its codecs look names up at decode time.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import org.jspecify.annotations.Nullable;

/** The entries of one kind, by id. */
public final class Registry<T> {

    private final String name;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> byValue = new IdentityHashMap<>();

    public Registry(String name) {
        this.name = name;
    }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (registry.byId.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate " + registry.name + " id: " + id);
        }
        registry.byValue.put(value, id);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.location(), value);
    }

    public @Nullable T getValue(Identifier id) {
        return byId.get(id);
    }

    public @Nullable Identifier getKey(T value) {
        return byValue.get(value);
    }

    public Set<Identifier> keySet() {
        return Set.copyOf(byId.keySet());
    }

    public Codec<T> byNameCodec() {
        return Identifier.CODEC.comapFlatMap(id -> byId.containsKey(id)
                ? DataResult.success(byId.get(id))
                : DataResult.error(() -> "Unknown " + name + ": " + id), this::getKey);
    }

    public Codec<Holder<T>> holderByNameCodec() {
        // Makes a new Holder on each decode; Minecraft's registry returns the one reference holder
        // it keeps for the entry.
        return byNameCodec().comapFlatMap(value -> DataResult.success(new Holder<>(value)), Holder::value);
    }
}
