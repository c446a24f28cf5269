// Stand-in for Minecraft's SimpleParticleType: a particle with no parameters.
package net.minecraft.core.particles;

/** A parameterless particle type, which is its own options. */
public class SimpleParticleType extends ParticleType implements ParticleOptions {

    @Override
    public ParticleType getType() {
        return this;
    }
}
