// Stand-in for Fabric API's BiomeModifications: keeps each feature added; no world generation runs here.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/** Features added to biomes. */
public final class BiomeModifications {

    private static final List<Addition> ADDITIONS = new ArrayList<>();

    private BiomeModifications() {
    }

    public static void addFeature(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step,
                                  ResourceKey<PlacedFeature> feature) {
        ADDITIONS.add(new Addition(selector, step, feature));
    }

    public static List<Addition> additions() {
        return List.copyOf(ADDITIONS);
    }

    /** A placed feature added at a step to the biomes that the selector picks. */
    public record Addition(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step,
                           ResourceKey<PlacedFeature> feature) {
    }
}
