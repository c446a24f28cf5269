// Stand-in for Minecraft's ServerLevel: the server's world, which also sends particles.
package net.minecraft.server.level;

import java.util.Locale;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

/** The server side of a world. */
public class ServerLevel extends Level {

    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
                                                         double xDist, double yDist, double zDist, double speed) {
        event(String.format(Locale.ROOT, "particles %s x%d at %.1f %.1f %.1f", particle.getType(), count, x, y, z));
        return count;
    }
}
