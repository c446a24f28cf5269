// Stand-in for Minecraft's SoundEvents: the ones the mod's code and data name.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/** Vanilla sounds. */
public final class SoundEvents {

    public static final SoundEvent AMETHYST_BLOCK_CHIME = register("block.amethyst_block.chime");
    public static final SoundEvent ENDERMAN_TELEPORT = register("entity.enderman.teleport");

    private SoundEvents() {
    }

    private static SoundEvent register(String path) {
        Identifier id = Identifier.parse(path);
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, new SoundEvent(id));
    }
}
