package io.github.quanezo.recipe;

import com.mojang.serialization.MapCodec;

import io.github.quanezo.luck.GeodeLuck;
import io.github.quanezo.registry.ModItems;
import io.github.quanezo.registry.ModRecipes;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/**
 * Shifts a lucky geode's {@code luck} component using shards.
 *
 * <p>Every fortune shard adds 1 to the geode's luck and every ruin shard subtracts 1.
 * The grid must contain exactly one single lucky geode (any luck), shards with a non-zero
 * net shift, and nothing else. A craft that would push the luck outside the configured
 * range doesn't match, so the shards are never consumed for nothing.
 */
public class GeodeLuckRecipe extends CustomRecipe {
    /**
     * There is one shared instance with no fields. Both codecs are units, so every decoded recipe
     * resolves back to it.
     */
    public static final GeodeLuckRecipe INSTANCE = new GeodeLuckRecipe();

    public static final MapCodec<GeodeLuckRecipe> MAP_CODEC = MapCodec.unit(INSTANCE);
    public static final StreamCodec<RegistryFriendlyByteBuf, GeodeLuckRecipe> STREAM_CODEC =
            StreamCodec.unit(INSTANCE);

    /** Validated crafting grid: the single (untouched) geode and the net shard shift. */
    private record Analysis(ItemStack geode, int shift) {
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        return analyse(input) != null;
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        // The grid is checked again here rather than relying on an earlier matches() call. An
        // invalid grid yields EMPTY.
        Analysis analysis = analyse(input);
        if (analysis == null) {
            return ItemStack.EMPTY;
        }

        // For example, luck 1 with three fortune shards and one ruin shard gives 1 + 2 = 3.
        // copyWithCount(1) keeps the geode's other components.
        int target = GeodeLuck.of(analysis.geode()) + analysis.shift();
        // analyse() already guarantees target lies within the configured range.
        return GeodeLuck.withLuck(analysis.geode().copyWithCount(1), target);
    }

    @Override
    public RecipeSerializer<GeodeLuckRecipe> getSerializer() {
        return ModRecipes.GEODE_LUCK.get();
    }

    /**
     * @return the grid analysis, or null if it isn't a valid geode luck craft (see class
     *         doc).
     */
    private static @Nullable Analysis analyse(CraftingInput input) {
        // This stays null until a geode is seen. A second geode rejects the grid.
        ItemStack geode = null;
        int fortune = 0;
        int ruin = 0;

        for (int slot = 0; slot < input.size(); slot++) {
            ItemStack stack = input.getItem(slot);
            if (stack.isEmpty()) {
                continue;
            }
            if (stack.is(ModItems.LUCKY_GEODE.get())) {
                // Exactly one, unstacked geode.
                if (geode != null || stack.getCount() != 1) {
                    return null;
                }
                geode = stack;
            } else if (stack.is(ModItems.FORTUNE_SHARD.get())) {
                fortune++;          // crafting uses up one item per slot
            } else if (stack.is(ModItems.RUIN_SHARD.get())) {
                ruin++;
            } else {
                // Any item that is not a geode or a shard rejects the whole grid.
                return null;
            }
        }

        if (geode == null) {
            return null;
        }
        // Shards cancel one for one. For example, two fortune and two ruin shards give 0 and are
        // rejected below.
        int shift = fortune - ruin;
        if (shift == 0) {
            return null;       // no shards, or they cancelled out — nothing to craft
        }
        int target = GeodeLuck.of(geode) + shift;
        // For example, if the configured maximum is 4, a luck-4 geode with one fortune shard
        // targets 5. The clamp would change that, so the grid does not match.
        if (target != GeodeLuck.clampConfigured(target)) {
            // The change would be lost to the clamp — refuse rather than eat the shards.
            return null;
        }
        return new Analysis(geode, shift);
    }
}
