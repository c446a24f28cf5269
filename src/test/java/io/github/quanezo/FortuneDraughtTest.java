/*
 * Checks that a fortune draught used on a placed Lucky Geode adds one luck and spends one draught.
 * At the top of the luck range it does neither.
 */
package io.github.quanezo;

import io.github.quanezo.luck.GeodeLuck;

import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class FortuneDraughtTest {

    @Test
    void raisesAGeodesLuckUpToTheTopOfTheRange() {
        ServerPlayer player = TestHost.world();
        Main.act(player, "hold quanezo:lucky_geode 3");
        Main.act(player, "use 0 63 0");
        Main.act(player, "hold quanezo:fortune_draught");

        Main.act(player, "use 0 64 0");
        assertEquals(4, GeodeLuck.of(player.level().getBlockState(new BlockPos(0, 64, 0))));
        assertEquals(7, player.getMainHandItem().getCount());

        // A second use at luck 4, the default maximum, changes neither the luck nor the draught
        // count, so nothing is spent when no luck can be added.
        Main.act(player, "use 0 64 0");
        assertEquals(4, GeodeLuck.of(player.level().getBlockState(new BlockPos(0, 64, 0))));
        assertEquals(7, player.getMainHandItem().getCount());
    }
}
