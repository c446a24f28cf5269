// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;

/** A status effect. */
public class MobEffect {

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.MOB_EFFECT.getKey(this));
    }
}
