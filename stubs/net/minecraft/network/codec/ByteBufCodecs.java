// Stand-in for Minecraft's ByteBufCodecs; no network runs here.
package net.minecraft.network.codec;

import net.minecraft.network.RegistryFriendlyByteBuf;

/** Common stream codecs. */
public final class ByteBufCodecs {

    public static final StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT = StreamCodec.unit(0);

    private ByteBufCodecs() {
    }
}
