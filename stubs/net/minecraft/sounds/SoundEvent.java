// Stand-in for Minecraft's SoundEvent.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

/** A sound, by id. */
public record SoundEvent(Identifier location) {

    @Override
    public String toString() {
        return location.toString();
    }
}
