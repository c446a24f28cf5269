// Stand-in for Minecraft's ExperienceOrb.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Experience points lying in the world. */
public class ExperienceOrb extends Entity {

    private final int value;

    public ExperienceOrb(Level level, Vec3 position, int value) {
        super(EntityTypes.EXPERIENCE_ORB, level);
        this.value = value;
        snapTo(position);
    }

    /**
     * Unlike the game, which splits the amount into several orbs, this spawns one.
     */
    public static void award(ServerLevel level, Vec3 position, int amount) {
        level.addFreshEntity(new ExperienceOrb(level, position, amount));
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return super.toString() + " (" + value + " xp)";
    }
}
