/*
 * Codecs for registry entries that write an entry as its registry id and read it back by looking
 * that id up in the built-in registry. Blocks, items and entity types decode to the bare value;
 * effects and sounds decode to Holders instead. The particle codec adds a check on top of the id
 * lookup, accepting only particle types that need no parameters.
 */
package io.github.quanezo.outcome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Registry-by-name codecs used by the outcome actions.
 */
public final class OutcomeCodecs {

    private OutcomeCodecs() {
    }

    public static final Codec<Block> BLOCK = BuiltInRegistries.BLOCK.byNameCodec();

    public static final Codec<Item> ITEM = BuiltInRegistries.ITEM.byNameCodec();

    public static final Codec<EntityType<?>> ENTITY_TYPE = BuiltInRegistries.ENTITY_TYPE.byNameCodec();

    public static final Codec<Holder<MobEffect>> MOB_EFFECT = BuiltInRegistries.MOB_EFFECT.holderByNameCodec();

    public static final Codec<Holder<SoundEvent>> SOUND_EVENT = BuiltInRegistries.SOUND_EVENT.holderByNameCodec();

    /**
     * A particle type id to a <em>parameterless</em> particle; any other particle type is
     * refused with a decode error.
     */
    public static final Codec<ParticleOptions> SIMPLE_PARTICLE = BuiltInRegistries.PARTICLE_TYPE
            .byNameCodec()
            .comapFlatMap(
                    type -> type instanceof SimpleParticleType simple
                            ? DataResult.success(simple)
                            : DataResult.error(() -> "Not a parameterless particle type: " + type),
                    ParticleOptions::getType);
}
