// Stand-in for Minecraft's Heightmap.
package net.minecraft.world.level.levelgen;

/** The top of each column. */
public final class Heightmap {

    private Heightmap() {
    }

    /** Which blocks count as the top. */
    public enum Types {
        MOTION_BLOCKING_NO_LEAVES
    }
}
