// Stand-in for Minecraft's ResourceManager: the files of every loaded mod under data/ or assets/.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;

/** Finds the files of one pack type. */
public final class ResourceManager {

    private final PackType type;

    public ResourceManager(PackType type) {
        this.type = type;
    }

    /** {@code <namespace>/<directory>/**<extension>} of each mod, by {@code namespace:path} less the extension. */
    public Map<Identifier, Path> listResources(String directory, String extension) {
        Map<Identifier, Path> found = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        for (Path root : FabricLoader.getInstance().getModRoots()) {
            Path top = root.resolve(type.getDirectory());
            if (!Files.isDirectory(top)) {
                continue;
            }
            try (Stream<Path> namespaces = Files.list(top)) {
                for (Path namespace : namespaces.toList()) {
                    Path folder = namespace.resolve(directory);
                    if (!Files.isDirectory(folder)) {
                        continue;
                    }
                    try (Stream<Path> files = Files.walk(folder)) {
                        for (Path file : files.filter(f -> f.toString().endsWith(extension)).toList()) {
                            String path = folder.relativize(file).toString().replace('\\', '/');
                            // Unlike the game, whose ids keep the folder and extension, as in
                            // recipe/a.json, the id here is the path below the folder without the
                            // extension, as in a.
                            found.put(Identifier.fromNamespaceAndPath(namespace.getFileName().toString().replace("/", ""),
                                    path.substring(0, path.length() - extension.length())), file);
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }
}
