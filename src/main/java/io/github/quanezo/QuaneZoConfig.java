/*
 * Moves the mod's tunable settings between memory and a JSON file in the loader's config
 * directory. load() reads the file if one exists and hands each section to read(), which clamps
 * numbers and filters string lists. save() then rewrites the whole file from the values in memory.
 * Any key that is missing or of the wrong type keeps its current value. Callers read numbers and
 * flags through Value boxes, and the two disabled sets through accessors that return immutable
 * sets, replaced as a whole on each read.
 */
package io.github.quanezo;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.quanezo.luck.GeodeLuck;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Player-tunable settings, persisted to {@code config/quanezo.json}.
 *
 * <p>Values live in {@link Value} boxes so every consumer always reads the current setting —
 * scalar fields cannot be captured by value. A readable file is rewritten on every load so that newly
 * added options appear with their defaults and malformed entries self-correct.
 */
public final class QuaneZoConfig {

    private static final String FILE_NAME = "quanezo.json";

    // ------------------------------------------------------------------ Settings

    public static final Value<Integer> BASE_LUCK = new Value<>(0);
    /**
     * The defaults span GeodeLuck's full range. read() holds MIN_LUCK at or below 0 and MAX_LUCK
     * at or above 0, so the configured range always contains 0.
     */
    public static final Value<Integer> MIN_LUCK = new Value<>(GeodeLuck.MIN);
    public static final Value<Integer> MAX_LUCK = new Value<>(GeodeLuck.MAX);
    /**
     * read() keeps this between 0.0 and 4.0; the saved note describes 0.0 as an unbiased roll.
     */
    public static final Value<Double> LUCK_INFLUENCE = new Value<>(1.0);
    public static final Value<Integer> SPLITTER_LUCK_BONUS = new Value<>(2);

    public static final Value<Boolean> ANNOUNCE_OUTCOME = new Value<>(true);
    public static final Value<Boolean> BROADCAST_LEGENDARY = new Value<>(true);

    /**
     * These are replaced, never mutated: each read() assigns a new immutable set, so a caller
     * holding an old reference keeps the old contents.
     */
    private static Set<String> disabledCategories = Set.of();
    private static Set<String> disabledOutcomes = Set.of();

    private QuaneZoConfig() {}

    public static Set<String> disabledCategories() {
        return disabledCategories;
    }

    public static Set<String> disabledOutcomes() {
        return disabledOutcomes;
    }

    /** Clamps a luck value into the configured legal range. */
    public static int clampLuck(int luck) {
        // Uses the configured range, not GeodeLuck's limits. With minLuck -3 and maxLuck 5,
        // clampLuck(9) gives 5 and clampLuck(-7) gives -3. Since MIN_LUCK is at most 0 and
        // MAX_LUCK at least 0, min never exceeds max.
        return Math.max(MIN_LUCK.get(), Math.min(MAX_LUCK.get(), luck));
    }

    // ------------------------------------------------------------------ Persistence

    public static void load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);

        // A missing file skips reading and falls through to save(), which writes the current
        // values, the defaults on first load.
        if (Files.exists(path)) {
            try (Reader reader = Files.newBufferedReader(path)) {
                JsonElement parsed = JsonParser.parseReader(reader);
                // Only an object root is read; any other JSON value is logged, and save() then
                // overwrites the file with the current values.
                if (parsed.isJsonObject()) {
                    read(parsed.getAsJsonObject());
                } else {
                    QuaneZo.LOGGER.warn("Lucky Geode: {} is not a JSON object; using defaults", FILE_NAME);
                }
            } catch (Exception e) {
                // Malformed JSON or an I/O error lands here, and the settings keep their current
                // values for this run.
                QuaneZo.LOGGER.error("Lucky Geode: could not read {}; using defaults", FILE_NAME, e);
                return;     // leave the user's file as it is
            }
        }

        // Write back, so self-corrections and new defaults reach disk.
        save(path);
    }

    private static void read(JsonObject root) {
        JsonObject luck = section(root, "luck");
        // Each key falls back to the value already held. baseLuck is clamped to GeodeLuck's full
        // range, not to minLuck and maxLuck, which are read after it.
        BASE_LUCK.value = clampInt(luck, "baseLuck", BASE_LUCK.value, GeodeLuck.MIN, GeodeLuck.MAX);
        // Example: minLuck 7 becomes 0, and a maxLuck of -2 also becomes 0.
        MIN_LUCK.value = clampInt(luck, "minLuck", MIN_LUCK.value, GeodeLuck.MIN, 0);
        MAX_LUCK.value = clampInt(luck, "maxLuck", MAX_LUCK.value, 0, GeodeLuck.MAX);
        LUCK_INFLUENCE.value = clampDouble(luck, "luckInfluence", LUCK_INFLUENCE.value, 0.0, 4.0);
        SPLITTER_LUCK_BONUS.value = clampInt(luck, "splitterLuckBonus", SPLITTER_LUCK_BONUS.value, 0, 4);

        JsonObject outcomes = section(root, "outcomes");
        // Only category names are checked against OutcomeCategory; outcome ids are kept as written
        // after lowercasing and trimming.
        disabledCategories = readStrings(outcomes, "disabledCategories", true);
        disabledOutcomes = readStrings(outcomes, "disabledOutcomes", false);

        JsonObject feedback = section(root, "feedback");
        ANNOUNCE_OUTCOME.value = readBool(feedback, "announceOutcome", ANNOUNCE_OUTCOME.value);
        BROADCAST_LEGENDARY.value = readBool(feedback, "broadcastLegendary", BROADCAST_LEGENDARY.value);
    }

    private static void save(Path path) {
        JsonObject luck = new JsonObject();
        // JSON has no comment syntax, so the notes are stored as _comment string properties that
        // read() never looks at.
        luck.addProperty("_comment", "baseLuck: luck of a crafted geode. luckInfluence: 0.0 makes every geode"
                + " a flat, unbiased roll; 1.0 is the designed feel.");
        luck.addProperty("baseLuck", BASE_LUCK.value);
        luck.addProperty("minLuck", MIN_LUCK.value);
        luck.addProperty("maxLuck", MAX_LUCK.value);
        luck.addProperty("luckInfluence", LUCK_INFLUENCE.value);
        luck.addProperty("splitterLuckBonus", SPLITTER_LUCK_BONUS.value);

        JsonObject outcomes = new JsonObject();
        outcomes.addProperty("_comment", "Categories: loot, mob, structure, explosion, trap, effect, weather,"
                + " teleport, event, legendary. Outcomes use full ids, e.g. quanezo:legendary_vault.");
        // Sets are written in their own iteration order. read() ends with Set.copyOf, whose order
        // is unspecified, so the written order may differ from the file's.
        outcomes.add("disabledCategories", toArray(disabledCategories));
        outcomes.add("disabledOutcomes", toArray(disabledOutcomes));

        JsonObject feedback = new JsonObject();
        feedback.addProperty("announceOutcome", ANNOUNCE_OUTCOME.value);
        feedback.addProperty("broadcastLegendary", BROADCAST_LEGENDARY.value);

        JsonObject root = new JsonObject();
        root.add("luck", luck);
        root.add("outcomes", outcomes);
        root.add("feedback", feedback);

        try {
            // Creates the config directory if it is absent. An IOException here or while writing
            // is logged, and the settings in memory stay as read.
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path)) {
                new GsonBuilder().setPrettyPrinting().create().toJson(root, writer);
            }
        } catch (IOException e) {
            QuaneZo.LOGGER.error("Lucky Geode: could not write {}", FILE_NAME, e);
        }
    }

    // ------------------------------------------------------------------ Parsing helpers

    private static JsonObject section(JsonObject root, String name) {
        JsonElement element = root.get(name);
        // A missing or non-object section becomes an empty object, so every lookup in it misses
        // and falls back.
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static int clampInt(JsonObject object, String key, int fallback, int min, int max) {
        JsonElement element = object.get(key);
        // A missing value, or an object or array, keeps the fallback silently. Only a primitive
        // that fails to parse as a number reaches the catch and logs.
        if (element == null || !element.isJsonPrimitive()) {
            return fallback;
        }
        try {
            // Example: 9 with a range of 0 to 4 gives 4, while the string "abc" makes getAsInt
            // throw and keeps the fallback.
            return Math.max(min, Math.min(max, element.getAsInt()));
        } catch (RuntimeException e) {
            QuaneZo.LOGGER.warn("Lucky Geode: '{}' is not a number; keeping {}", key, fallback);
            return fallback;
        }
    }

    private static double clampDouble(JsonObject object, String key, double fallback, double min, double max) {
        JsonElement element = object.get(key);
        if (element == null || !element.isJsonPrimitive()) {
            return fallback;
        }
        try {
            return Math.max(min, Math.min(max, element.getAsDouble()));
        } catch (RuntimeException e) {
            QuaneZo.LOGGER.warn("Lucky Geode: '{}' is not a number; keeping {}", key, fallback);
            return fallback;
        }
    }

    private static boolean readBool(JsonObject object, String key, boolean fallback) {
        JsonElement element = object.get(key);
        // Any primitive goes through getAsBoolean, which reads a non-boolean by parsing its string
        // form, so only "true" in any letter case gives true.
        return element != null && element.isJsonPrimitive() ? element.getAsBoolean() : fallback;
    }

    private static Set<String> readStrings(JsonObject object, String key, boolean validateCategory) {
        JsonElement element = object.get(key);
        // A missing or non-array value yields an empty set rather than keeping the previous one.
        if (element == null || !element.isJsonArray()) {
            return Set.of();
        }
        Set<String> values = new LinkedHashSet<>();
        for (JsonElement item : element.getAsJsonArray()) {
            if (!item.isJsonPrimitive()) {
                continue;
            }
            // Lowercased with the root locale and trimmed, so " Loot " and "loot" become the same
            // entry; duplicates collapse in the set.
            String value = item.getAsString().toLowerCase(Locale.ROOT).trim();
            if (value.isEmpty()) {
                continue;
            }
            if (validateCategory && !OutcomeCategory.isValid(value)) {
                QuaneZo.LOGGER.warn("Lucky Geode: '{}' is not a known outcome category; ignoring", value);
                continue;
            }
            values.add(value);
        }
        // Returns an immutable copy, so no caller can change the stored set.
        return Set.copyOf(values);
    }

    private static JsonArray toArray(Set<String> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    // ------------------------------------------------------------------ Value box

    /** Mutable holder letting consumers always read the live setting. */
    public static final class Value<T> {
        /**
         * QuaneZoConfig can assign this private field because Value is nested in it; other code
         * can only call get().
         */
        private T value;

        private Value(T initial) {
            this.value = initial;
        }

        public T get() {
            return value;
        }
    }
}
