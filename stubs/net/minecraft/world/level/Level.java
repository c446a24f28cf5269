// Stand-in for Minecraft's Level: blocks over a flat stone floor up to y=63 and a list of entities; each event prints a line.
package net.minecraft.world.level;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/** A world. */
public class Level {

    private static final int FLOOR = 63;

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private final RandomSource random = RandomSource.create();

    public boolean isClientSide() {
        return false;
    }

    public RandomSource getRandom() {
        return random;
    }

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : (pos.getY() <= FLOOR ? Blocks.STONE : Blocks.AIR).defaultBlockState();
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored, so there are no neighbour updates, and this returns true even when
        // the state is unchanged, where the game returns false.
        blocks.put(pos, state);
        event("block " + pos + " = " + state);
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        event("entity " + entity);
        return true;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        // Tests only each entity's position; the game tests whether its bounding box intersects
        // the box.
        return entities.stream().filter(type::isInstance).filter(e -> box.contains(e.position())).map(type::cast).toList();
    }

    public void explode(@Nullable Entity source, double x, double y, double z, float radius, boolean fire,
                        ExplosionInteraction interaction) {
        // Only records the explosion; unlike the game, nothing is broken, damaged or pushed.
        event(String.format(Locale.ROOT, "explosion at %.1f %.1f %.1f, radius %.1f, %s%s",
                x, y, z, radius, interaction.getSerializedName(), fire ? ", fire" : ""));
    }

    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source,
                          float volume, float pitch) {
        Vec3 at = Vec3.atCenterOf(pos);
        playSound(player, at.x, at.y, at.z, new Holder<>(sound), source, volume, pitch);
    }

    public void playSound(@Nullable Entity source, double x, double y, double z, SoundEvent sound,
                          SoundSource category, float volume, float pitch) {
        playSound(source, x, y, z, new Holder<>(sound), category, volume, pitch);
    }

    public void playSound(@Nullable Entity source, double x, double y, double z, Holder<SoundEvent> sound,
                          SoundSource category, float volume, float pitch) {
        event("sound " + sound.value() + " at " + new Vec3(x, y, z));
    }

    /** The position above the highest block that is not air in that column. */
    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        // The heightmap type is ignored and every block that is not air counts, where some of the
        // game's types skip leaves or blocks that do not block motion.
        int top = blocks.keySet().stream()
                .filter(p -> p.getX() == pos.getX() && p.getZ() == pos.getZ())
                .mapToInt(BlockPos::getY)
                .max().orElse(FLOOR);
        for (int y = Math.max(top, FLOOR); ; y--) {
            if (!getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).isAir()) {
                return new BlockPos(pos.getX(), y + 1, pos.getZ());
            }
        }
    }

    /** Prints one line and keeps it. */
    public void event(String line) {
        System.out.println(line);
        events.add(line);
    }

    /** Every line printed so far. */
    public List<String> events() {
        return Collections.unmodifiableList(events);
    }

    /** What an explosion breaks. */
    public enum ExplosionInteraction implements StringRepresentable {
        TNT("tnt");

        public static final Codec<ExplosionInteraction> CODEC = StringRepresentable.fromEnum(ExplosionInteraction::values);

        private final String name;

        ExplosionInteraction(String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return name;
        }
    }
}
