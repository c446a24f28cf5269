/*
 * Checks worldgen. Starting the world adds a placed feature at the underground ores step, and each
 * target of the configured feature it points to places a Lucky Geode state. Both feature files are
 * read from the data folder on the classpath.
 */
package io.github.quanezo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.GenerationStep;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class WorldgenTest {

    @Test
    void addsAPlacedFeatureThatPlacesTheLuckyGeodeUnderground() throws IOException {
        TestHost.world();
        // Only the first recorded addition is checked.
        BiomeModifications.Addition addition = BiomeModifications.additions().getFirst();
        assertEquals(GenerationStep.Decoration.UNDERGROUND_ORES, addition.step());

        // The placed feature's JSON names its configured feature by id, which is then loaded the
        // same way.
        Identifier feature = Identifier.parse(data("placed_feature", addition.feature().location()).get("feature").getAsString());
        for (JsonElement target : data("configured_feature", feature).getAsJsonObject("config").getAsJsonArray("targets")) {
            assertEquals("quanezo:lucky_geode", target.getAsJsonObject().getAsJsonObject("state").get("Name").getAsString());
        }
    }

    private static JsonObject data(String kind, Identifier id) throws IOException {
        // An id namespace:path maps to /data/namespace/worldgen/kind/path.json. A missing file
        // makes getResourceAsStream return null, and building the reader then fails.
        String path = "/data/" + id.namespace() + "/worldgen/" + kind + "/" + id.path() + ".json";
        try (Reader reader = new InputStreamReader(WorldgenTest.class.getResourceAsStream(path))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
