// Stand-in for Minecraft's MobEffects: the ones the mod's data names.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/** Vanilla effects. */
public final class MobEffects {

    public static final Holder<MobEffect> LUCK = register("luck");
    public static final Holder<MobEffect> SPEED = register("speed");

    private MobEffects() {
    }

    private static Holder<MobEffect> register(String path) {
        return new Holder<>(Registry.register(BuiltInRegistries.MOB_EFFECT, Identifier.parse(path), new MobEffect()));
    }
}
