// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

import java.util.Locale;

import net.minecraft.core.BlockPos;

/** A point. */
public class Vec3 {

    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Vec3 atCenterOf(BlockPos pos) {
        return new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
    }

    public static Vec3 atBottomCenterOf(BlockPos pos) {
        return new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
    }

    @Override
    public String toString() {
        // Prints one decimal per axis, unlike Minecraft's Vec3, which prints "(x, y, z)".
        return String.format(Locale.ROOT, "%.1f %.1f %.1f", x, y, z);
    }
}
