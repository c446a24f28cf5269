// Stand-in for Minecraft's ParticleTypes: the ones the mod's data names.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/** Vanilla particle types. */
public final class ParticleTypes {

    public static final SimpleParticleType HAPPY_VILLAGER = register("happy_villager");
    public static final SimpleParticleType PORTAL = register("portal");

    private ParticleTypes() {
    }

    private static SimpleParticleType register(String path) {
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, Identifier.parse(path), new SimpleParticleType());
    }
}
