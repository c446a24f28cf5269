// Stand-in for Minecraft's MinecraftServer: one overworld, its players and its weather.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

/** The game server. */
public class MinecraftServer {

    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld = new ServerLevel(this);

    public PlayerList getPlayerList() {
        return playerList;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    /**
     * Only prints an event line; unlike the game, no weather state changes.
     */
    public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        overworld.event(thundering ? "weather thunder for " + weatherTime + " ticks"
                : raining ? "weather rain for " + weatherTime + " ticks" : "weather clear for " + clearTime + " ticks");
    }
}
