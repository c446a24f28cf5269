// Stand-in for Minecraft's BlockBehaviour and its Properties; only replaceability is kept.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

/** A block's settings. */
public abstract class BlockBehaviour {

    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    /** How a block behaves. */
    public static class Properties {

        boolean replaceable;

        public static Properties of() {
            return new Properties();
        }

        public Properties mapColor(MapColor color) {
            return this;
        }

        public Properties strength(float destroyTime, float explosionResistance) {
            return this;
        }

        public Properties sound(SoundType sound) {
            return this;
        }

        public Properties instrument(NoteBlockInstrument instrument) {
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
            return this;
        }

        public Properties pushReaction(PushReaction reaction) {
            return this;
        }

        public Properties replaceable() {
            replaceable = true;
            return this;
        }

        /**
         * The key is ignored, so a block built without setId works in this stub, whereas Minecraft
         * throws when a block's id was never set.
         */
        public Properties setId(ResourceKey<Block> id) {
            return this;
        }
    }
}
