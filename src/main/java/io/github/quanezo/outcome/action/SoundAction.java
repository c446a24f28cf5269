/*
 * Plays one sound event at the context center in the blocks category, using the record's volume
 * and pitch, both 1.0 by default. Null is passed as the player to playSound, so no player is
 * excluded from hearing it, the breaker included.
 */
package io.github.quanezo.outcome.action;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.quanezo.outcome.OutcomeAction;
import io.github.quanezo.outcome.OutcomeCodecs;
import io.github.quanezo.outcome.OutcomeContext;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

/** Plays a sound at the break position. */
public record SoundAction(Holder<SoundEvent> sound, float volume, float pitch) implements OutcomeAction {

    public static final MapCodec<SoundAction> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            OutcomeCodecs.SOUND_EVENT.fieldOf("sound").forGetter(SoundAction::sound),
            Codec.FLOAT.optionalFieldOf("volume", 1.0F).forGetter(SoundAction::volume),
            Codec.FLOAT.optionalFieldOf("pitch", 1.0F).forGetter(SoundAction::pitch)
    ).apply(i, SoundAction::new));

    @Override
    public void run(OutcomeContext ctx) {
        Vec3 at = ctx.center();
        ctx.level().playSound(null, at.x, at.y, at.z, this.sound, SoundSource.BLOCKS, this.volume, this.pitch);
    }

    @Override
    public MapCodec<? extends OutcomeAction> codec() {
        return CODEC;
    }
}
