// Stand-in for Minecraft's ParticleType.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;

/** A kind of particle. */
public class ParticleType {

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.PARTICLE_TYPE.getKey(this));
    }
}
