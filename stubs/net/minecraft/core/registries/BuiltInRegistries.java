// Stand-in for Minecraft's BuiltInRegistries; vanilla entries exist only for the ids the mod's code and data name.
package net.minecraft.core.registries;

import java.lang.invoke.MethodHandles;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** The game's registries. */
public final class BuiltInRegistries {

    public static final Registry<Block> BLOCK = new Registry<>("block");
    public static final Registry<Item> ITEM = new Registry<>("item");
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>("entity type");
    public static final Registry<MobEffect> MOB_EFFECT = new Registry<>("mob effect");
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>("sound event");
    public static final Registry<ParticleType> PARTICLE_TYPE = new Registry<>("particle type");
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new Registry<>("data component type");
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = new Registry<>("recipe serializer");
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>("creative mode tab");

    static {
        // The vanilla entries register themselves when their classes load.
        for (Class<?> vanilla : List.of(Blocks.class, EntityTypes.class, MobEffects.class, SoundEvents.class,
                ParticleTypes.class)) {
            try {
                // Loading each listed class runs its static register calls, so the vanilla entries
                // exist once this class is ready; the game instead fills its registries in its own
                // bootstrap step.
                MethodHandles.lookup().ensureInitialized(vanilla);
            } catch (IllegalAccessException e) {
                throw new ExceptionInInitializerError(e);
            }
        }
    }

    private BuiltInRegistries() {
    }
}
