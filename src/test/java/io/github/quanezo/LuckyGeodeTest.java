/*
 * Tests the Lucky Geode block in a fresh world. A placed geode should take its luck from the item,
 * and a geode item with no stored luck should use the configured base luck. Breaking a geode
 * should crack an outcome whose drops and chat messages can be checked. The config is reset to the
 * defaults after each test.
 */
package io.github.quanezo;

import io.github.quanezo.luck.GeodeLuck;
import io.github.quanezo.registry.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LuckyGeodeTest {

    @AfterEach
    void resetConfig() {
        TestHost.config(TestHost.DEFAULTS);
    }

    @Test
    void placingKeepsTheItemsLuckAndACraftedGeodeHasTheBaseLuck() {
        ServerPlayer player = TestHost.world();
        Main.act(player, "hold quanezo:lucky_geode 3");
        Main.act(player, "use 0 63 0");
        assertEquals(3, GeodeLuck.of(player.level().getBlockState(new BlockPos(0, 64, 0))));
        assertEquals(15, player.getMainHandItem().getCount());

        // A new geode stack carries no luck of its own, so placing it takes the configured base
        // luck, lowered here to -2 just before the placement.
        TestHost.config(TestHost.DEFAULTS.replace("\"baseLuck\": 0", "\"baseLuck\": -2"));
        ItemStack crafted = new ItemStack(ModItems.LUCKY_GEODE.get());
        // useOn is called directly on the block at 1 63 0, so the geode lands on top of it at 1 64
        // 0.
        crafted.getItem().useOn(new UseOnContext(player.level(), player, crafted, new BlockPos(1, 63, 0)));
        assertEquals(-2, GeodeLuck.of(player.level().getBlockState(new BlockPos(1, 64, 0))));
    }

    @Test
    void breakingCracksAnOutcomeAndAnnouncesALegendaryOne() {
        // With all ordinary categories disabled, only legendary outcomes remain, so breaking a
        // luck 0 geode must crack one.
        TestHost.disableCategories(TestHost.ALL_CATEGORIES);
        ServerPlayer player = TestHost.world();
        Main.act(player, "hold quanezo:lucky_geode 0");
        Main.act(player, "use 0 63 0");
        Main.act(player, "break 0 64 0");

        assertTrue(player.level().getBlockState(new BlockPos(0, 64, 0)).isAir());
        List<String> drops = player.level().getEntitiesOfClass(ItemEntity.class, new AABB(new BlockPos(0, 64, 0)))
                .stream().map(item -> item.getItem().getItem().toString()).toList();
        // Only the outcome's items lie at the broken block, in this order; no geode item is among
        // them.
        assertEquals(List.of("quanezo:diviners_lens", "quanezo:geode_splitter", "quanezo:fortune_draught"), drops);
        // The first line announces the outcome to the breaker; the second is the legendary
        // broadcast naming the player. Both are enabled in the defaults.
        assertEquals(List.of("A legendary vault opens in the geode!",
                "Steve cracked a legendary geode! A legendary vault opens in the geode!"), TestHost.chat(player));
    }

    @Test
    void theSplittersBonusMakesMoreOutcomesEligible() {
        TestHost.disableCategories(TestHost.ALL_CATEGORIES);
        ServerPlayer player = TestHost.world();
        // Both geodes get luck -4. Broken bare-handed, the first draws nothing and sends no chat,
        // since no outcome is eligible at that luck. The splitter's default bonus of 2 cracks the
        // second at -2, where a legendary outcome can be drawn.
        Main.act(player, "hold quanezo:lucky_geode -4");
        Main.act(player, "use 0 63 0");
        Main.act(player, "use 1 63 0");

        Main.act(player, "break 0 64 0");
        assertEquals(List.of(), TestHost.chat(player));

        Main.act(player, "hold quanezo:geode_splitter");
        Main.act(player, "break 1 64 0");
        assertTrue(TestHost.chat(player).contains("A legendary vault opens in the geode!"));
    }
}
