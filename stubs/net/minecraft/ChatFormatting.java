// Stand-in for Minecraft's ChatFormatting: the colours the mod uses.
package net.minecraft;

/** A text colour. */
public enum ChatFormatting {
    LIGHT_PURPLE, AQUA, DARK_RED, RED, GRAY, GOLD, DARK_GRAY
}
