// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

/** A block's position. */
public record BlockPos(int x, int y, int z) {

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos offset(Vec3i offset) {
        return offset(offset.x(), offset.y(), offset.z());
    }

    public BlockPos above() {
        return above(1);
    }

    public BlockPos above(int n) {
        return offset(0, n, 0);
    }

    public BlockPos below() {
        return offset(0, -1, 0);
    }

    @Override
    public String toString() {
        // Gives "1 2 3" where Minecraft's BlockPos gives "BlockPos{x=1, y=2, z=3}".
        return x + " " + y + " " + z;
    }
}
