// Stand-in for Minecraft's Blocks: the ones the mod's code and data name, and the world's air and stone.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Vanilla blocks. */
public final class Blocks {

    public static final Block AIR = register("air", BlockBehaviour.Properties.of().replaceable());
    public static final Block STONE = register("stone", BlockBehaviour.Properties.of());
    public static final Block FIRE = register("fire", BlockBehaviour.Properties.of().replaceable());
    public static final Block AMETHYST_BLOCK = register("amethyst_block", BlockBehaviour.Properties.of());
    public static final Block GLASS = register("glass", BlockBehaviour.Properties.of());
    /**
     * A plain block here, so it never falls; the game's sand is a falling block.
     */
    public static final Block SAND = register("sand", BlockBehaviour.Properties.of());

    private Blocks() {
    }

    private static Block register(String path, BlockBehaviour.Properties properties) {
        return Registry.register(BuiltInRegistries.BLOCK, Identifier.parse(path), new Block(properties));
    }
}
