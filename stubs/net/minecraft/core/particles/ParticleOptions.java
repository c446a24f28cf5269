// Stand-in for Minecraft's ParticleOptions.
package net.minecraft.core.particles;

/** A particle to send. */
public interface ParticleOptions {

    ParticleType getType();
}
