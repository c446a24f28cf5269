// Stand-in for Minecraft's IntegerProperty.
package net.minecraft.world.level.block.state.properties;

/** A block state property with whole values from min to max. */
public record IntegerProperty(String name, int min, int max) {

    public static IntegerProperty create(String name, int min, int max) {
        return new IntegerProperty(name, min, max);
    }

    @Override
    public String toString() {
        return name;
    }
}
