// Stand-in for Minecraft's ResourceKey: an id within a named registry.
package net.minecraft.resources;

import net.minecraft.core.Registry;

/** The key of a registry entry. */
public record ResourceKey<T>(Identifier registry, Identifier location) {

    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return new ResourceKey<>(registry.location(), location);
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
