// Stand-in for Minecraft's SoundSource.
package net.minecraft.sounds;

/** A sound's volume slider. */
public enum SoundSource {
    BLOCKS
}
