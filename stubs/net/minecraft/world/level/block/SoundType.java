// Stand-in for Minecraft's SoundType.
package net.minecraft.world.level.block;

/** The sounds a block makes. */
public enum SoundType {
    AMETHYST
}
