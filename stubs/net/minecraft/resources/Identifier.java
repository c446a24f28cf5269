// Stand-in for Minecraft's Identifier: a namespaced id such as quanezo:lucky_geode.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

/** A namespace and a path. */
public record Identifier(String namespace, String path) {

    public static final Codec<Identifier> CODEC = Codec.STRING.comapFlatMap(Identifier::read, Identifier::toString);

    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    /** {@code namespace:path}, or {@code path} in the minecraft namespace. */
    public static DataResult<Identifier> read(String text) {
        int colon = text.indexOf(':');
        Identifier id = colon < 0
                ? new Identifier("minecraft", text)
                : new Identifier(text.substring(0, colon), text.substring(colon + 1));
        return id.namespace.matches("[a-z0-9_.-]+") && id.path.matches("[a-z0-9/._-]+")
                ? DataResult.success(id)
                : DataResult.error(() -> "Not a valid id: " + text);
    }

    public static Identifier parse(String text) {
        return read(text).getOrThrow();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
