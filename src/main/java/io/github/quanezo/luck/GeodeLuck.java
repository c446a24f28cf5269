package io.github.quanezo.luck;

import io.github.quanezo.QuaneZoConfig;
import io.github.quanezo.registry.ModComponents;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * The Lucky Geode's luck stat, in both of the places it can live.
 *
 * <p>{@link #PROPERTY} is the blockstate; {@link ModComponents#LUCK} is the data
 * component on the item.</p>
 *
 * <p>{@link #clamp} keeps luck within the absolute bounds; {@link #clampConfigured}
 * additionally applies the configured range.</p>
 */
public final class GeodeLuck {

    /** Inclusive absolute bounds. */
    public static final int MIN = -4;
    /**
     * The blockstate property spans 0 to MAX - MIN (0 to 8 here), so changing either bound changes
     * the property's range.
     */
    public static final int MAX = 4;

    /**
     * Luck stored as an offset from {@link #MIN}, so {@code [MIN, MAX]} maps to {@code [0, 8]}.
     * {@link #toProperty} clamps before converting, keeping values inside the property's range.
     */
    public static final IntegerProperty PROPERTY = IntegerProperty.create("luck", 0, MAX - MIN);

    private GeodeLuck() {
    }

    // ---- clamping ----------------------------------------------------------

    /** Clamp to the <em>absolute</em> bounds, not the configured ones. */
    public static int clamp(int luck) {
        // For example, 7 gives 4 and -9 gives -4.
        return Math.max(MIN, Math.min(MAX, luck));
    }

    /** {@link #clamp} then the configured range. */
    public static int clampConfigured(int luck) {
        // The absolute clamp runs first, so the configured range only ever sees values in [MIN,
        // MAX].
        return QuaneZoConfig.clampLuck(clamp(luck));
    }

    /** {@code [MIN, MAX]} to {@code [0, 8]}. */
    public static int toProperty(int luck) {
        // For example, -4 gives 0, 0 gives 4 and 4 gives 8. Clamping first keeps the result a
        // legal property value.
        return clamp(luck) - MIN;
    }

    /** {@code [0, 8]} to {@code [MIN, MAX]}. */
    public static int fromProperty(int value) {
        // Not clamped. The input is expected to come from PROPERTY, so it is already within 0 to
        // 8.
        return value + MIN;
    }

    // ---- reading -----------------------------------------------------------

    /** Luck off a block state. */
    public static int of(BlockState state) {
        // Returns the absolute-range value as stored. Unlike the item reader, it does not apply
        // the configured range.
        return fromProperty(state.getValue(PROPERTY));
    }

    /**
     * Luck off an item stack, configured-clamped.
     *
     * <p>An absent component reads as {@code QuaneZoConfig.BASE_LUCK}, not {@code 0}.</p>
     */
    public static int of(ItemStack stack) {
        Integer stored = stack.get(ModComponents.LUCK.get());
        // The BASE_LUCK fallback is configured-clamped too, the same as a stored value.
        return clampConfigured(stored == null ? QuaneZoConfig.BASE_LUCK.get() : stored);
    }

    /**
     * A copy of {@code stack} with {@code luck} written to it, configured-clamped.
     *
     * <p>Always a copy; the original stack is left untouched.</p>
     */
    public static ItemStack withLuck(ItemStack stack, int luck) {
        ItemStack copy = stack.copy();
        // The value is clamped when written, and of(ItemStack) clamps again on read.
        copy.set(ModComponents.LUCK.get(), clampConfigured(luck));
        return copy;
    }

    // ---- tiers -------------------------------------------------------------

    /** The named tier, with its display colour, for a luck value. */
    public static Tier tierOf(int luck) {
        return Tier.forLuck(luck);
    }

    /**
     * Tiers are decided only by luck thresholds in forLuck, not by declaration order.
     */
    public enum Tier {
        CURSED("cursed", ChatFormatting.DARK_RED),
        OMINOUS("ominous", ChatFormatting.RED),
        EVEN("even", ChatFormatting.GRAY),
        FAVOURED("favoured", ChatFormatting.GOLD),
        BLESSED("blessed", ChatFormatting.AQUA);

        private final String key;
        private final ChatFormatting colour;

        Tier(String key, ChatFormatting colour) {
            this.key = key;
            this.colour = colour;
        }

        /**
         * The checks run in order, so CURSED must come before the negative check. With MIN -4 and
         * MAX 4: -4 and -3 are CURSED, -2 and -1 OMINOUS, 0 EVEN, 1 and 2 FAVOURED, 3 and 4
         * BLESSED. Values outside the range fall into the end tiers.
         */
        public static Tier forLuck(int luck) {
            if (luck <= MIN + 1) {
                return CURSED;
            }
            if (luck < 0) {
                return OMINOUS;
            }
            if (luck == 0) {
                return EVEN;
            }
            return luck >= MAX - 1 ? BLESSED : FAVOURED;
        }

        public String translationKey() {
            return "quanezo.tier." + this.key;
        }

        public ChatFormatting colour() {
            return this.colour;
        }

        public Component display() {
            return Component.translatable(translationKey()).withStyle(this.colour);
        }
    }
}
