/*
 * Tests the mod's startup and its config file. Startup should register the block, seven items, the
 * luck data component, the geode_luck recipe serializer and the main tab. It should also add the
 * geode_outcomes reload listener, load ten outcomes and write a config file. The config tests
 * write JSON through TestHost.config, which reloads it, then read the resulting values.
 */
package io.github.quanezo;

import com.google.gson.JsonParser;

import io.github.quanezo.outcome.OutcomeManager;

import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Main;
import net.minecraft.server.packs.PackType;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class QuaneZoTest {

    @AfterEach
    void resetConfig() {
        TestHost.config(TestHost.DEFAULTS);
    }

    @Test
    void startsThroughItsEntrypoint() throws Exception {
        Main.start();
        assertNotNull(BuiltInRegistries.BLOCK.getValue(QuaneZo.id("lucky_geode")));
        for (String item : List.of("lucky_geode", "fortune_shard", "ruin_shard", "geode_dust", "geode_splitter",
                "fortune_draught", "diviners_lens")) {
            assertNotNull(BuiltInRegistries.ITEM.getValue(QuaneZo.id(item)), item);
        }
        assertNotNull(BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(QuaneZo.id("luck")));
        assertNotNull(BuiltInRegistries.RECIPE_SERIALIZER.getValue(QuaneZo.id("geode_luck")));
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(QuaneZo.id("main")));
        assertTrue(ResourceLoader.get(PackType.SERVER_DATA).listeners().containsKey(QuaneZo.id("geode_outcomes")));
        assertEquals(10, OutcomeManager.loadedCount());
        assertTrue(Files.readString(TestHost.configFile()).contains("\"splitterLuckBonus\""));
    }

    @Test
    void configClampsNumbersAndIgnoresWhatItCannotRead() {
        // Out-of-range numbers are clamped: minLuck -9 becomes -4 and luckInfluence 7.5 becomes
        // 4.0, while maxLuck 2 is kept. A string in place of a number keeps the default bonus of
        // 2. Category names are lower-cased and an unknown one is dropped.
        TestHost.config("""
                {"luck": {"minLuck": -9, "maxLuck": 2, "luckInfluence": 7.5, "splitterLuckBonus": "lots"},
                 "outcomes": {"disabledCategories": ["Loot", "nonsense"]}}""");
        assertEquals(-4, QuaneZoConfig.MIN_LUCK.get());
        assertEquals(2, QuaneZoConfig.MAX_LUCK.get());
        assertEquals(4.0, QuaneZoConfig.LUCK_INFLUENCE.get());
        assertEquals(2, QuaneZoConfig.SPLITTER_LUCK_BONUS.get());
        assertEquals(Set.of("loot"), QuaneZoConfig.disabledCategories());
        // clampLuck uses the loaded maximum, so 3 becomes 2.
        assertEquals(2, QuaneZoConfig.clampLuck(3));
    }

    @Test
    void aConfigThatIsNotAnObjectKeepsTheDefaultsAndIsRewritten() throws Exception {
        // A JSON array in place of an object leaves every value at its default. The file is
        // rewritten with those defaults, so it reads back maxLuck 4.
        TestHost.config("[\"maxLuck\", 1]");
        assertEquals(4, QuaneZoConfig.MAX_LUCK.get());
        assertEquals(4, JsonParser.parseString(Files.readString(TestHost.configFile()))
                .getAsJsonObject().getAsJsonObject("luck").get("maxLuck").getAsInt());
    }

    @Test
    void aConfigThatCannotBeParsedIsLeftAsItIs() throws Exception {
        // This text lacks its closing brace. Such a file is not overwritten and stays exactly as
        // written.
        TestHost.config("{\"luck\": {\"maxLuck\": 2}");
        assertEquals("{\"luck\": {\"maxLuck\": 2}", Files.readString(TestHost.configFile()));
    }
}
