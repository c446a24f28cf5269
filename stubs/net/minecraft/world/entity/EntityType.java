// Stand-in for Minecraft's EntityType: makes and spawns entities of one kind.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/** A kind of entity. */
public final class EntityType<T extends Entity> {

    private final EntityFactory<T> factory;

    /** {@code factory} is null for the kinds that only their own constructors make. */
    public EntityType(@Nullable EntityFactory<T> factory) {
        this.factory = factory;
    }

    public @Nullable T create(Level level, EntitySpawnReason reason) {
        return factory.create(this, level);
    }

    public @Nullable T spawn(ServerLevel level, BlockPos pos, EntitySpawnReason reason) {
        T entity = create(level, reason);
        entity.snapTo(Vec3.atBottomCenterOf(pos));
        level.addFreshEntity(entity);
        return entity;
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this));
    }

    /** Makes an entity of a type. */
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
