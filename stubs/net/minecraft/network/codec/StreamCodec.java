// Stand-in for Minecraft's StreamCodec; no network runs here.
package net.minecraft.network.codec;

/** Writes a value to a network buffer. */
public interface StreamCodec<B, V> {

    static <B, V> StreamCodec<B, V> unit(V value) {
        return new StreamCodec<>() {
        };
    }
}
