// Stand-in for Minecraft's EntityTypes: the ones the mod's code and data make.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;

import org.jspecify.annotations.Nullable;

/** Vanilla entity types. */
public final class EntityTypes {

    public static final EntityType<LightningBolt> LIGHTNING_BOLT = register("lightning_bolt", LightningBolt::new);
    public static final EntityType<LivingEntity> ZOMBIE = register("zombie", LivingEntity::new);
    /**
     * With no factory, create fails here for items, orbs and falling blocks, which the game can
     * make by type.
     */
    public static final EntityType<ItemEntity> ITEM = register("item", null);
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = register("experience_orb", null);
    public static final EntityType<FallingBlockEntity> FALLING_BLOCK = register("falling_block", null);
    public static final EntityType<Player> PLAYER = register("player", null);

    private EntityTypes() {
    }

    private static <T extends Entity> EntityType<T> register(String path, EntityType.@Nullable EntityFactory<T> factory) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.parse(path), new EntityType<>(factory));
    }
}
