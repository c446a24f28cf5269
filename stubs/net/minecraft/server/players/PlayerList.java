// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** The players on the server. */
public class PlayerList {

    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    /**
     * Ignores overlay, which the game shows above the hotbar.
     */
    public void broadcastSystemMessage(Component message, boolean overlay) {
        players.forEach(player -> player.sendSystemMessage(message));
    }
}
