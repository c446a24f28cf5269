package io.github.quanezo.outcome;

import io.github.quanezo.QuaneZo;
import io.github.quanezo.QuaneZoConfig;
import io.github.quanezo.OutcomeCategory;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.ProfilerFiller;

import org.jspecify.annotations.Nullable;

/**
 * Loads {@code data/<namespace>/geode_outcomes/*.json} and draws outcomes from them.
 */
public final class OutcomeManager extends SimpleJsonResourceReloadListener<GeodeOutcome> {

    /**
     * Also used as the reload listener's id, through QuaneZo.id.
     */
    public static final String DIRECTORY = "geode_outcomes";

    /**
     * Each JSON file under this directory becomes one entry, identified by its path with the
     * directory and extension removed.
     */
    private static final FileToIdConverter LISTER = FileToIdConverter.json(DIRECTORY);

    /**
     * One row of the table: an outcome with its id, so config can mute a single outcome.
     */
    public record Entry(Identifier id, GeodeOutcome outcome) {
    }

    /**
     * Replaced whole on reload, never mutated in place, so a draw always sees a
     * consistent table.
     */
    private static volatile List<Entry> table = List.of();

    private OutcomeManager() {
        // Instances are only created by init, which registers the single listener.
        super(GeodeOutcome.CODEC, LISTER);
    }

    public static void init() {
        ResourceLoader.get(PackType.SERVER_DATA)
                .registerReloadListener(QuaneZo.id(DIRECTORY), new OutcomeManager());
    }

    @Override
    protected void apply(Map<Identifier, GeodeOutcome> prepared, ResourceManager manager, ProfilerFiller profiler) {
        // Sorted by id rather than left in map order, so the table order is deterministic.
        List<Entry> loaded = prepared.entrySet().stream()
                .map(e -> new Entry(e.getKey(), e.getValue()))
                .sorted(Comparator.comparing(e -> e.id().toString()))
                .toList();

        // A single volatile write of an unmodifiable list, so readers see either the old table or
        // the new one, never a mix.
        table = loaded;

        QuaneZo.LOGGER.info("Lucky Geode: loaded {} outcomes", loaded.size());
    }

    public static int loadedCount() {
        return table.size();
    }

    /**
     * Draw an outcome for a crack at this {@code luck}.
     *
     * <p>{@code null} if the table is empty or no entry is eligible (all muted or with
     * zero effective weight).</p>
     */
    public static @Nullable Entry draw(RandomSource random, int luck) {
        // The field is read once, so a reload during the draw cannot change the list partway
        // through.
        List<Entry> snapshot = table;
        if (snapshot.isEmpty()) {
            return null;
        }

        // Config is read on every draw, so muting or an influence change takes effect on the next
        // crack without a data reload.
        Set<String> mutedCategories = QuaneZoConfig.disabledCategories();
        Set<String> mutedOutcomes = QuaneZoConfig.disabledOutcomes();
        double influence = QuaneZoConfig.LUCK_INFLUENCE.get();

        List<Entry> candidates = new ArrayList<>();
        List<Double> weights = new ArrayList<>();
        double total = 0.0;

        for (Entry entry : snapshot) {
            if (isMuted(entry, mutedCategories, mutedOutcomes)) {
                continue;
            }

            double weight = entry.outcome().effectiveWeight(luck, influence);
            // Entries whose weight is 0 in the JSON are also skipped here, as are entries whose
            // luck factor is clamped to zero.
            if (weight <= 0.0) {
                continue;
            }
            candidates.add(entry);
            weights.add(weight);
            total += weight;
        }

        if (candidates.isEmpty() || total <= 0.0) {
            return null;
        }

        // nextDouble is in [0, 1), so roll falls in [0, total). For example, with weights 3 and 1:
        // a roll of 2.5 picks the first entry, and a roll of 3.5 picks the second.
        double roll = random.nextDouble() * total;
        for (int i = 0; i < candidates.size(); i++) {
            roll -= weights.get(i);
            // Using <= means a roll landing exactly on a boundary goes to the earlier entry.
            if (roll <= 0.0) {
                return candidates.get(i);
            }
        }

        // Floating point can leave roll a hair above zero on the last entry.
        return candidates.getLast();
    }

    /**
     * The odds of each category at a given luck, normalised to 1, muted entries excluded.
     * Empty if no entry is eligible.
     */
    public static Map<OutcomeCategory, Double> categoryOdds(int luck) {
        // EnumMap iterates in enum order. Categories with no eligible entry are left out rather
        // than shown as 0.
        Map<OutcomeCategory, Double> odds = new EnumMap<>(OutcomeCategory.class);

        // The same filtering as draw, so these odds match what draw would pick from.
        List<Entry> snapshot = table;
        Set<String> mutedCategories = QuaneZoConfig.disabledCategories();
        Set<String> mutedOutcomes = QuaneZoConfig.disabledOutcomes();
        double influence = QuaneZoConfig.LUCK_INFLUENCE.get();

        double total = 0.0;
        for (Entry entry : snapshot) {
            if (isMuted(entry, mutedCategories, mutedOutcomes)) {
                continue;
            }
            double weight = entry.outcome().effectiveWeight(luck, influence);
            if (weight <= 0.0) {
                continue;
            }
            odds.merge(entry.outcome().category(), weight, Double::sum);
            total += weight;
        }

        if (total <= 0.0) {
            // The empty result is immutable, while a non-empty one is a fresh EnumMap.
            return Map.of();
        }
        final double sum = total;
        // For example, category weights of 6 and 2 become 0.75 and 0.25.
        odds.replaceAll((category, weight) -> weight / sum);
        return odds;
    }

    private static boolean isMuted(Entry entry, Set<String> mutedCategories, Set<String> mutedOutcomes) {
        // An outcome is muted by its full id in namespace:path form. A category is muted by its
        // serialized name.
        return mutedOutcomes.contains(entry.id().toString())
                || mutedCategories.contains(entry.outcome().category().getSerializedName());
    }
}
