// Stand-in for Fabric API's ResourceLoader: keeps the reload listeners, which the host runs after start.
package net.fabricmc.fabric.api.resource.v1;

import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;

/** The reload listeners of one pack type. */
public final class ResourceLoader {

    private static final Map<PackType, ResourceLoader> BY_TYPE = new EnumMap<>(PackType.class);

    private final Map<Identifier, SimpleJsonResourceReloadListener<?>> listeners = new LinkedHashMap<>();

    private ResourceLoader() {
    }

    public static ResourceLoader get(PackType type) {
        return BY_TYPE.computeIfAbsent(type, t -> new ResourceLoader());
    }

    public void registerReloadListener(Identifier id, SimpleJsonResourceReloadListener<?> listener) {
        listeners.put(id, listener);
    }

    public Map<Identifier, SimpleJsonResourceReloadListener<?>> listeners() {
        return Collections.unmodifiableMap(listeners);
    }
}
