// Stand-in for Fabric Loader: finds each fabric.mod.json on the classpath and starts its main entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ModInitializer;

import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The loaded mods and the config folder. */
public final class FabricLoader {

    private static final Logger LOGGER = LoggerFactory.getLogger("FabricLoader");
    private static final FabricLoader INSTANCE = new FabricLoader();

    private @Nullable List<Path> modRoots;

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** {@code run/config} under the working directory. */
    public Path getConfigDir() {
        // The real loader gives the config folder of its game directory, not a fixed path under
        // the working directory.
        return Path.of("run", "config").toAbsolutePath();
    }

    /** The folder or jar root that holds each loaded mod's fabric.mod.json. */
    public synchronized List<Path> getModRoots() {
        if (modRoots == null) {
            List<Path> roots = new ArrayList<>();
            try {
                for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                    URI uri = url.toURI();
                    roots.add(uri.getScheme().equals("jar")
                            ? FileSystems.newFileSystem(uri, Map.of()).getPath("/")
                            : Path.of(uri).getParent());
                }
            } catch (Exception e) {
                throw new IllegalStateException("Could not list the mods", e);
            }
            modRoots = List.copyOf(roots);
        }
        return modRoots;
    }

    /** Calls every mod's {@code main} entrypoints, as the game does at start. */
    public void initializeMods() {
        for (Path root : getModRoots()) {
            try {
                JsonObject meta = JsonParser.parseString(Files.readString(root.resolve("fabric.mod.json"))).getAsJsonObject();
                LOGGER.info("Loading mod {} {}", meta.get("id").getAsString(), meta.get("version").getAsString());
                JsonObject entrypoints = meta.getAsJsonObject("entrypoints");
                // Only main entrypoints run; the real loader also runs client or server ones for
                // the side it starts on.
                if (entrypoints == null || !entrypoints.has("main")) {
                    continue;
                }
                for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
                    Class<?> type = Class.forName(entrypoint.getAsString(), true, FabricLoader.class.getClassLoader());
                    ((ModInitializer) type.getDeclaredConstructor().newInstance()).onInitialize();
                }
            } catch (ReflectiveOperationException | IOException e) {
                throw new IllegalStateException("Could not start the mod at " + root, e);
            }
        }
    }
}
