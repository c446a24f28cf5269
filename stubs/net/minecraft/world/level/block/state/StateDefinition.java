// Stand-in for Minecraft's StateDefinition: the properties a block's states have.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** A block's possible states. */
public final class StateDefinition<O, S> {

    private StateDefinition() {
    }

    /** Collects a block's properties, each starting at its lowest value. */
    public static final class Builder<O, S> {

        private final Map<IntegerProperty, Integer> defaults = new LinkedHashMap<>();

        public Builder<O, S> add(IntegerProperty... properties) {
            for (IntegerProperty property : properties) {
                defaults.put(property, property.min());
            }
            return this;
        }

        public Map<IntegerProperty, Integer> defaults() {
            return defaults;
        }
    }
}
