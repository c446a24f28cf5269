// Stand-in for Minecraft's GenerationStep; no world generation runs here.
package net.minecraft.world.level.levelgen;

/** The steps of world generation. */
public final class GenerationStep {

    private GenerationStep() {
    }

    /** The feature steps. */
    public enum Decoration {
        UNDERGROUND_ORES
    }
}
