// Stand-in for Minecraft's PlacedFeature; no world generation runs here.
package net.minecraft.world.level.levelgen.placement;

/** A feature with where it is placed. */
public final class PlacedFeature {

    private PlacedFeature() {
    }
}
