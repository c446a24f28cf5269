// Stand-in for Minecraft's FileToIdConverter: the files of one data folder, by id.
package net.minecraft.resources;

import java.nio.file.Path;
import java.util.Map;

import net.minecraft.server.packs.resources.ResourceManager;

/** Lists {@code <namespace>/<directory>/**<extension>} as ids. */
public record FileToIdConverter(String directory, String extension) {

    public static FileToIdConverter json(String directory) {
        return new FileToIdConverter(directory, ".json");
    }

    public Map<Identifier, Path> listMatchingResources(ResourceManager manager) {
        return manager.listResources(directory, extension);
    }
}
