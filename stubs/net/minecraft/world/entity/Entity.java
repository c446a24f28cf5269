// Stand-in for Minecraft's Entity: a type, a world and a position.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Something in the world that is not a block. */
public class Entity {

    protected final Level level;
    private final EntityType<?> type;
    private Vec3 position = new Vec3(0, 0, 0);

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public Vec3 position() {
        return position;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public void snapTo(Vec3 position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return type + " at " + position;
    }
}
