// Stand-in for Minecraft's BlockState: a block and the values of its properties.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** One state of a block. */
public final class BlockState {

    private final Block block;
    private final Map<IntegerProperty, Integer> values;

    public BlockState(Block block, Map<IntegerProperty, Integer> values) {
        this.block = block;
        this.values = Map.copyOf(values);
    }

    public Block getBlock() {
        return block;
    }

    public int getValue(IntegerProperty property) {
        Integer value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " of " + block);
        }
        return value;
    }

    public BlockState setValue(IntegerProperty property, int value) {
        if (!values.containsKey(property) || value < property.min() || value > property.max()) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        }
        Map<IntegerProperty, Integer> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public boolean canBeReplaced() {
        return block.properties.replaceable;
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    /**
     * Solidity here is just the inverse of replaceability, so any non-replaceable block counts as
     * solid, unlike Minecraft, which derives it from the block's shape and occlusion.
     */
    public boolean isSolidRender() {
        return !canBeReplaced();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(block.toString());
        values.forEach((property, value) -> text.append('[').append(property).append('=').append(value).append(']'));
        return text.toString();
    }
}
