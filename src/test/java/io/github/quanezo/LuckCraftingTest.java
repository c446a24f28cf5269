/*
 * Exercises luck crafting, the Diviner's Lens readout and the creative tab contents through the
 * host's craft, act and tabs calls. A craft combines one single geode with shard slots of one
 * kind. Each fortune slot adds one luck and each ruin slot removes one. Grids that would push luck
 * past the range or that mix items give an empty result. Each test restores the default config
 * afterwards.
 */
package io.github.quanezo;

import io.github.quanezo.luck.GeodeLuck;
import io.github.quanezo.outcome.OutcomeManager;
import io.github.quanezo.registry.ModComponents;
import io.github.quanezo.registry.ModCreativeTabs;
import io.github.quanezo.registry.ModItems;

import java.util.List;
import java.util.Locale;

import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LuckCraftingTest {

    @AfterEach
    void resetConfig() {
        TestHost.config(TestHost.DEFAULTS);
    }

    @Test
    void shardsShiftAGeodesLuck() {
        Level level = TestHost.world().level();
        // Geode 1 with two fortune slots gives 3, and geode 0 with one ruin slot gives -1.
        assertEquals(3, GeodeLuck.of(Main.craft(level, List.of(TestHost.geode(1), fortune(), fortune()))));
        assertEquals(-1, GeodeLuck.of(Main.craft(level, List.of(TestHost.geode(0), ruin()))));
        // A stack of three fortune shards in one slot still adds only one luck, so luck counts per
        // slot, not per item.
        assertEquals(1, GeodeLuck.of(Main.craft(level, List.of(TestHost.geode(0), fortune().copyWithCount(3)))));
    }

    @Test
    void craftsThatWouldWasteShardsAreRefused() {
        Level level = TestHost.world().level();
        // Refused, in order: geode 3 with two fortune slots would reach 5, past the maximum of 4;
        // two geodes; fortune and ruin mixed; an ingredient that is not a shard; a stack of two
        // geodes; shards with no geode.
        List<List<ItemStack>> refused = List.of(
                List.of(TestHost.geode(3), fortune(), fortune()),
                List.of(TestHost.geode(0), TestHost.geode(0), fortune()),
                List.of(TestHost.geode(0), fortune(), ruin()),
                List.of(TestHost.geode(0), fortune(), new ItemStack(ModItems.GEODE_DUST.get())),
                List.of(TestHost.geode(0).copyWithCount(2), fortune()),
                List.of(fortune()));
        for (List<ItemStack> grid : refused) {
            assertTrue(Main.craft(level, grid).isEmpty(), grid.toString());
        }
    }

    @Test
    void theLensShowsTheLikeliestCategoriesOrThatNothingCanComeOut() {
        ServerPlayer player = TestHost.world();
        Main.act(player, "hold quanezo:lucky_geode 3");
        Main.act(player, "use 0 63 0");
        Main.act(player, "hold quanezo:diviners_lens");
        Main.act(player, "use 0 64 0");
        // The lens reports the luck and the category odds, likeliest first. The loot figure is
        // computed from categoryOdds(3), so only the effect and structure percentages are fixed in
        // the expected text.
        assertEquals(List.of("The geode is Blessed (luck +3). Likeliest:",
                String.format(Locale.ROOT, "  Loot: %.1f%%", OutcomeManager.categoryOdds(3).get(OutcomeCategory.LOOT) * 100),
                "  Effect: 17.0%", "  Structure: 12.2%"), TestHost.chat(player));

        // With every category disabled, legendary included, no outcome is eligible and the lens
        // says so instead of listing odds.
        TestHost.disableCategories(TestHost.ALL_CATEGORIES + ", \"legendary\"");
        Main.act(player, "use 0 64 0");
        assertEquals("Nothing can come out of this geode.", TestHost.chat(player).getLast());
    }

    @Test
    void theTabsListGeodesByLuckThenTheItems() {
        TestHost.world();
        List<ItemStack> main = Main.tabs().get(ModCreativeTabs.MAIN_KEY);
        // The main tab starts with nine geodes, one for each luck from -4 to 4, so luck n sits at
        // index n + 4. The mod's other items follow from index 9.
        for (int luck = -4; luck <= 4; luck++) {
            assertEquals(luck, main.get(luck + 4).get(ModComponents.LUCK.get()));
        }
        assertEquals("[1 quanezo:fortune_shard, 1 quanezo:ruin_shard, 1 quanezo:geode_dust, 1 quanezo:geode_splitter,"
                + " 1 quanezo:fortune_draught, 1 quanezo:diviners_lens]", main.subList(9, main.size()).toString());
        // The lucky geode item is also listed in the functional blocks tab, on its own.
        assertEquals("[1 quanezo:lucky_geode]", Main.tabs().get(CreativeModeTabs.FUNCTIONAL_BLOCKS).toString());
    }

    private static ItemStack fortune() {
        return new ItemStack(ModItems.FORTUNE_SHARD.get());
    }

    private static ItemStack ruin() {
        return new ItemStack(ModItems.RUIN_SHARD.get());
    }
}
