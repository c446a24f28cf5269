// Stand-in for Minecraft's SimpleJsonResourceReloadListener: decodes each JSON file of a data folder.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.Identifier;
import net.minecraft.util.profiling.ProfilerFiller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Reads a data folder on reload; a file that fails to decode is logged and skipped. */
public abstract class SimpleJsonResourceReloadListener<T> {

    private static final Logger LOGGER = LoggerFactory.getLogger(SimpleJsonResourceReloadListener.class);

    private final Codec<T> codec;
    private final FileToIdConverter lister;

    protected SimpleJsonResourceReloadListener(Codec<T> codec, FileToIdConverter lister) {
        this.codec = codec;
        this.lister = lister;
    }

    /**
     * Unlike the game, which prepares on a background executor and applies after a barrier, this
     * decodes and applies in one call, with an empty profiler.
     */
    public void reload(ResourceManager manager) {
        Map<Identifier, T> decoded = new HashMap<>();
        lister.listMatchingResources(manager).forEach((id, file) -> {
            try {
                DataResult<T> result = codec.parse(JsonParser.parseString(Files.readString(file)));
                result.result().ifPresentOrElse(value -> decoded.put(id, value), () -> LOGGER.error(
                        "Couldn't parse data file '{}' from '{}': {}", id, file, result.message().orElseThrow()));
            } catch (IOException | RuntimeException e) {
                LOGGER.error("Couldn't read data file '{}' from '{}'", id, file, e);
            }
        });
        apply(decoded, manager, ProfilerFiller.EMPTY);
    }

    protected abstract void apply(Map<Identifier, T> prepared, ResourceManager manager, ProfilerFiller profiler);
}
