// Stand-in for Minecraft's RegistryFriendlyByteBuf; no network runs here.
package net.minecraft.network;

/** A network buffer. */
public final class RegistryFriendlyByteBuf {

    private RegistryFriendlyByteBuf() {
    }
}
