/*
 * Hooks Lucky Geode generation into Fabric's biome modification API: init hands the placed-feature
 * key to every overworld biome at the underground ores step. It has to be called during mod
 * initialization, before any world generates.
 */
package io.github.quanezo.worldgen;

import io.github.quanezo.QuaneZo;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/** Lucky Geodes underground in the overworld, through the placed feature {@code quanezo:lucky_geode}. */
public final class ModWorldgen {

    /**
     * Only a key: generation looks the feature up by this id, so a placed feature named
     * quanezo:lucky_geode has to exist when worlds generate.
     */
    public static final ResourceKey<PlacedFeature> LUCKY_GEODE =
            ResourceKey.create(Registries.PLACED_FEATURE, QuaneZo.id("lucky_geode"));

    private ModWorldgen() {
    }

    public static void init() {
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(),
                GenerationStep.Decoration.UNDERGROUND_ORES, LUCKY_GEODE);
    }
}
