// Stand-in for Fabric API's BiomeSelectionContext: the biome being picked, by the dimension it generates in.
package net.fabricmc.fabric.api.biome.v1;

/** A biome offered to a selector. */
public record BiomeSelectionContext(String dimension) {
}
