// Stand-in for Minecraft's MapColor.
package net.minecraft.world.level.material;

/** A block's colour on maps. */
public enum MapColor {
    COLOR_PURPLE
}
