/*
 * Registers the serializer for the geode luck recipe when the class loads. Both of its codecs are
 * unit codecs for the single recipe instance, so recipe data carries no fields.
 */
package io.github.quanezo.registry;

import io.github.quanezo.QuaneZo;
import io.github.quanezo.recipe.GeodeLuckRecipe;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.crafting.RecipeSerializer;

/** The geode luck recipe serializer (shard-based luck shifting). */
public final class ModRecipes {
    private static final RecipeSerializer<GeodeLuckRecipe> GEODE_LUCK_SERIALIZER = Registry.register(
            BuiltInRegistries.RECIPE_SERIALIZER,
            QuaneZo.id("geode_luck"),
            new RecipeSerializer<>(GeodeLuckRecipe.MAP_CODEC, GeodeLuckRecipe.STREAM_CODEC));

    /**
     * GeodeLuckRecipe.getSerializer() reads this supplier, so this class must load before any
     * recipe asks for its serializer.
     */
    public static final Supplier<RecipeSerializer<GeodeLuckRecipe>> GEODE_LUCK = () -> GEODE_LUCK_SERIALIZER;

    private ModRecipes() {
    }

    public static void init() {
        // class load = registration
    }
}
