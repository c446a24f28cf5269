/*
 * Tests the geode outcome table. It covers decoding outcome JSON through GeodeOutcome.CODEC,
 * running each action type against a fresh world, and the error messages for bad input. It also
 * covers sampling of count ranges and how luck and the config shape the draw. Outcomes are decoded
 * from JSON strings or from the data pack files. Actions run with an OutcomeContext built from the
 * level, the geode position, the player, a luck and the level's random source. The config is reset
 * to the defaults after each test.
 */
package io.github.quanezo;

import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;

import io.github.quanezo.outcome.GeodeOutcome;
import io.github.quanezo.outcome.IntRange;
import io.github.quanezo.outcome.OutcomeAction;
import io.github.quanezo.outcome.OutcomeActions;
import io.github.quanezo.outcome.OutcomeContext;
import io.github.quanezo.outcome.OutcomeManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OutcomeTableTest {

    /**
     * One outcome holding one action of every type. Each uses fixed numbers so the resulting world
     * changes can be asserted exactly: ranges with equal min and max, zero spreads and no
     * horizontal teleport.
     */
    private static final String EVERY_ACTION = """
            {"category": "event", "weight": 1, "actions": [
              {"type": "teleport", "horizontal": 0, "vertical": 3},
              {"type": "drop_items", "items": [{"item": "quanezo:geode_dust", "count": {"min": 3, "max": 3}}]},
              {"type": "xp", "amount": {"min": 5, "max": 5}},
              {"type": "spawn_mob", "entity": "minecraft:zombie", "spread": 0,
               "effects": [{"effect": "minecraft:speed", "duration": 40}]},
              {"type": "effect", "effect": "minecraft:luck", "target": "nearby", "radius": 4},
              {"type": "explode", "radius": 3},
              {"type": "lightning", "spread": 0, "visual_only": true},
              {"type": "place_blocks", "blocks": [{"block": "minecraft:amethyst_block", "offset": [5, 0, 0]}]},
              {"type": "shell", "block": "minecraft:glass", "radius": 1},
              {"type": "fire", "radius": 0},
              {"type": "falling_blocks", "block": "minecraft:sand", "spread": 0},
              {"type": "weather", "weather": "rain", "duration": 100},
              {"type": "sound", "sound": "minecraft:block.amethyst_block.chime"},
              {"type": "particles", "particle": "minecraft:happy_villager", "count": 5}
            ]}""";

    @AfterEach
    void resetConfig() {
        TestHost.config(TestHost.DEFAULTS);
    }

    @Test
    void theTableLoadsWithEveryActionType() throws Exception {
        // Starting the world loads the data pack outcomes that loadedCount reports.
        TestHost.world();
        Set<Class<?>> types = new HashSet<>();
        // Each outcome file is decoded again here and its action classes collected. getOrThrow
        // fails the test on any file that does not decode.
        for (Path file : new ResourceManager(PackType.SERVER_DATA).listResources("geode_outcomes", ".json").values()) {
            decode(Files.readString(file)).getOrThrow().actions().forEach(action -> types.add(action.getClass()));
        }
        // The bundled data holds ten outcomes, and between them they use every known action type
        // at least once.
        assertEquals(10, OutcomeManager.loadedCount());
        assertEquals(OutcomeActions.knownTypes().size(), types.size());
    }

    @Test
    void eachActionChangesTheWorld() {
        ServerPlayer player = TestHost.world();
        ServerLevel level = (ServerLevel) player.level();
        BlockPos pos = new BlockPos(0, 64, 0);
        // The actions run at luck 0 in the listed order, so the teleport moves the player before
        // the later actions run.
        OutcomeContext ctx = new OutcomeContext(level, pos, player, 0, level.getRandom());
        for (OutcomeAction action : decode(EVERY_ACTION).getOrThrow().actions()) {
            action.run(ctx);
        }

        AABB near = new AABB(pos).inflate(8);
        // A vertical of 3 above the geode's y of 64 gives 67.
        assertEquals(67.0, player.getY());
        assertEquals(3, level.getEntitiesOfClass(ItemEntity.class, near).getFirst().getItem().getCount());
        assertEquals(5, level.getEntitiesOfClass(ExperienceOrb.class, near).getFirst().getValue());
        LivingEntity zombie = level.getEntitiesOfClass(LivingEntity.class, near).stream()
                .filter(entity -> entity != player).findFirst().orElseThrow();
        // The zombie has two effects: speed from its spawn and luck from the nearby effect of
        // radius 4. That same effect is the player's only one.
        assertEquals(2, zombie.getActiveEffects().size());
        assertEquals(1, player.getActiveEffects().size());
        assertEquals(1, level.getEntitiesOfClass(LightningBolt.class, near).size());
        assertEquals("minecraft:amethyst_block", level.getBlockState(pos.offset(5, 0, 0)).getBlock().toString());
        // A shell of radius 1 around the geode puts glass at the corner offset 1, 1, 1.
        assertEquals("minecraft:glass", level.getBlockState(pos.offset(1, 1, 1)).getBlock().toString());
        // Fire with radius 0 lands on the geode's own position.
        assertEquals("minecraft:fire", level.getBlockState(pos).getBlock().toString());
        assertEquals("minecraft:sand", level.getEntitiesOfClass(FallingBlockEntity.class, near).getFirst()
                .getBlockState().getBlock().toString());
        assertTrue(level.getBlockState(pos.above(8)).isAir());
        // The explosion, weather, sound and particles are checked by prefix in the level's event
        // log. Block centres give the .5 coordinates.
        for (String event : new String[] {"explosion at 0.5 64.5 0.5, radius 3.0, tnt", "weather rain for 100 ticks",
                "sound minecraft:block.amethyst_block.chime at 0.5 64.5 0.5", "particles minecraft:happy_villager x5"}) {
            assertTrue(level.events().stream().anyMatch(line -> line.startsWith(event)), event);
        }
    }

    @Test
    void decodeErrorsNameTheUnknownTypeOrTheBadField() {
        // An unknown action type is named, in quotes, in the decode error.
        assertTrue(decode("{\"category\": \"loot\", \"weight\": 1, \"actions\": [{\"type\": \"confetti\"}]}")
                .message().orElseThrow().contains("'confetti'"));
        // A negative weight is rejected with a message that names the field.
        assertTrue(decode("{\"category\": \"loot\", \"weight\": -1, \"actions\": []}")
                .message().orElseThrow().contains("weight"));
    }

    @Test
    void countsAreDrawnFromTheWholeRange() {
        // The fixed seed makes the test repeatable. sample returns min plus nextInt(3) here, so 1,
        // 2 and 3 must all turn up in 200 draws.
        RandomSource random = RandomSource.create(7);
        Set<Integer> seen = new HashSet<>();
        for (int n = 0; n < 200; n++) {
            seen.add(new IntRange(1, 3).sample(random));
        }
        assertEquals(Set.of(1, 2, 3), seen);
    }

    @Test
    void luckBiasShiftsTheOddsUnlessItsInfluenceIsZero() {
        TestHost.world();
        // Positive luck favours loot and negative luck favours mobs. With luckInfluence 0, luck
        // has no effect, so the odds at -4 and 4 are equal.
        Map<OutcomeCategory, Double> blessed = OutcomeManager.categoryOdds(4);
        Map<OutcomeCategory, Double> cursed = OutcomeManager.categoryOdds(-4);
        assertTrue(blessed.get(OutcomeCategory.LOOT) > cursed.get(OutcomeCategory.LOOT));
        assertTrue(blessed.get(OutcomeCategory.MOB) < cursed.get(OutcomeCategory.MOB));

        TestHost.config(TestHost.DEFAULTS.replace("\"luckInfluence\": 1.0", "\"luckInfluence\": 0.0"));
        assertEquals(OutcomeManager.categoryOdds(-4), OutcomeManager.categoryOdds(4));
    }

    @Test
    void mutedAndZeroWeightOutcomesAreNeverDrawn() {
        TestHost.world();
        // Disabling the loot category and the zombie_ambush outcome by its id removes both from
        // the draw.
        TestHost.config(TestHost.DEFAULTS.replace("\"disabledCategories\": []", "\"disabledCategories\": [\"loot\"]")
                .replace("\"disabledOutcomes\": []", "\"disabledOutcomes\": [\"quanezo:zombie_ambush\"]"));
        RandomSource random = RandomSource.create(11);
        for (int n = 0; n < 500; n++) {
            // Legendary outcomes are not drawn at luck -4 either, so 500 seeded draws check all
            // three exclusions.
            OutcomeManager.Entry entry = OutcomeManager.draw(random, -4);
            assertNotEquals(OutcomeCategory.LOOT, entry.outcome().category());
            assertNotEquals(OutcomeCategory.LEGENDARY, entry.outcome().category());
            assertNotEquals(QuaneZo.id("zombie_ambush"), entry.id());
        }
    }

    @Test
    void nothingEligibleDrawsNothing() {
        TestHost.world();
        TestHost.disableCategories(TestHost.ALL_CATEGORIES + ", \"legendary\"");
        // When nothing is eligible, draw returns null and categoryOdds returns an empty map.
        assertNull(OutcomeManager.draw(RandomSource.create(1), 0));
        assertTrue(OutcomeManager.categoryOdds(0).isEmpty());
    }

    /**
     * Parses the text with Gson and decodes it with the outcome codec, leaving either the outcome
     * or the error in the DataResult.
     */
    private static DataResult<GeodeOutcome> decode(String json) {
        return GeodeOutcome.CODEC.parse(JsonParser.parseString(json));
    }
}
