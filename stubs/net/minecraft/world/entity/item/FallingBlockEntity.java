// Stand-in for Minecraft's FallingBlockEntity.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** A block falling as an entity. */
public class FallingBlockEntity extends Entity {

    private final BlockState state;

    private FallingBlockEntity(Level level, Vec3 position, BlockState state) {
        super(EntityTypes.FALLING_BLOCK, level);
        this.state = state;
        snapTo(position);
    }

    /** Turns the block at {@code pos} into a falling entity. */
    public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(level, Vec3.atBottomCenterOf(pos), state);
        // The game leaves the block's fluid here; this stub always sets air.
        level.removeBlock(pos, false);
        level.addFreshEntity(entity);
        return entity;
    }

    public BlockState getBlockState() {
        return state;
    }

    @Override
    public String toString() {
        return super.toString() + " (" + state + ")";
    }
}
