// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/** An effect with its duration in ticks and amplifier. */
public record MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {

    @Override
    public String toString() {
        return effect.value() + " " + (amplifier + 1) + " for " + duration + " ticks";
    }
}
