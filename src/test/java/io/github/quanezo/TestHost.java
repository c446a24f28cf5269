/*
 * Shared helpers for the tests. world starts the mod and returns a new world's player, config
 * writes JSON to the mod's config file and reloads it, and chat filters the level's event log.
 * DEFAULTS matches the default config. Tests alter it by replacing exact fragments such as
 * "baseLuck": 0, so those fragments must keep their spacing.
 */
package io.github.quanezo;

import io.github.quanezo.luck.GeodeLuck;
import io.github.quanezo.registry.ModItems;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** Starts the stand-in host once, makes fresh worlds and writes the mod's config file for a test. */
final class TestHost {

    static final String DEFAULTS = """
            {"luck": {"baseLuck": 0, "minLuck": -4, "maxLuck": 4, "luckInfluence": 1.0, "splitterLuckBonus": 2},
             "outcomes": {"disabledCategories": [], "disabledOutcomes": []},
             "feedback": {"announceOutcome": true, "broadcastLegendary": true}}""";
    /**
     * Every category except legendary: disabling these leaves only legendary outcomes, and
     * appending legendary disables them all.
     */
    static final String ALL_CATEGORIES =
            "\"loot\", \"mob\", \"structure\", \"explosion\", \"trap\", \"effect\", \"weather\", \"teleport\", \"event\"";

    private TestHost() {
    }

    /** A fresh world with its player, the mod started. */
    static ServerPlayer world() {
        Main.start();
        return Main.newWorld();
    }

    static void config(String json) {
        try {
            Files.createDirectories(configFile().getParent());
            Files.writeString(configFile(), json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Reloading right after the write makes the new values apply at once. A failed write is
        // rethrown unchecked and skips the reload.
        QuaneZoConfig.load();
    }

    static void disableCategories(String categories) {
        config(DEFAULTS.replace("\"disabledCategories\": []", "\"disabledCategories\": [" + categories + "]"));
    }

    static Path configFile() {
        return FabricLoader.getInstance().getConfigDir().resolve("quanezo.json");
    }

    static ItemStack geode(int luck) {
        return GeodeLuck.withLuck(new ItemStack(ModItems.LUCKY_GEODE.get()), luck);
    }

    /** What the player has read in chat. */
    static List<String> chat(ServerPlayer player) {
        // Chat lines carry a "[chat] " prefix of seven characters, which is cut off here.
        return player.level().events().stream().filter(line -> line.startsWith("[chat] ")).map(line -> line.substring(7)).toList();
    }
}
