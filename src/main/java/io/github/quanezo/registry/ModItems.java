/*
 * Registers every item of the mod from static field initializers, each built through register()
 * with an id-bearing properties object. The geode item wraps the block from ModBlocks, so the
 * block registry must be available when this class loads. Other classes read items through the
 * suppliers.
 */
package io.github.quanezo.registry;

import io.github.quanezo.QuaneZo;
import io.github.quanezo.item.DivinersLensItem;
import io.github.quanezo.item.FortuneDraughtItem;
import io.github.quanezo.item.GeodeSplitterItem;
import io.github.quanezo.item.QuaneZoBlockItem;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ToolMaterial;

/** Every item the mod adds, registered on class load. */
public final class ModItems {
    /**
     * Reading ModBlocks.LUCKY_GEODE inside the factory loads ModBlocks if it has not loaded yet,
     * so the block exists before this item wraps it. Stacks hold up to 16, but the luck recipe
     * only accepts a single geode in a slot.
     */
    public static final Supplier<QuaneZoBlockItem> LUCKY_GEODE = register(
            "lucky_geode",
            p -> new QuaneZoBlockItem(ModBlocks.LUCKY_GEODE.get(), p),
            new Item.Properties()
                    .useBlockDescriptionPrefix()
                    .rarity(Rarity.UNCOMMON)
                    .stacksTo(16));

    /** Crafting reagent: +1 luck per shard in a geode luck craft. */
    public static final Supplier<Item> FORTUNE_SHARD = register(
            "fortune_shard",
            Item::new,
            new Item.Properties().rarity(Rarity.UNCOMMON));

    /** Crafting reagent: -1 luck per shard in a geode luck craft. */
    public static final Supplier<Item> RUIN_SHARD = register(
            "ruin_shard",
            Item::new,
            new Item.Properties());

    /**
     * A plain item with default properties.
     */
    public static final Supplier<Item> GEODE_DUST = register(
            "geode_dust",
            Item::new,
            new Item.Properties());

    /**
     * Gets pickaxe tool behavior at diamond tier, with 1.5 attack damage and -2.8 attack speed.
     */
    public static final Supplier<GeodeSplitterItem> GEODE_SPLITTER = register(
            "geode_splitter",
            GeodeSplitterItem::new,
            new Item.Properties()
                    .pickaxe(ToolMaterial.DIAMOND, 1.5f, -2.8f)
                    .rarity(Rarity.RARE));

    /**
     * Stacks hold at most 8, and each use starts a 1.5-second cooldown.
     */
    public static final Supplier<FortuneDraughtItem> FORTUNE_DRAUGHT = register(
            "fortune_draught",
            FortuneDraughtItem::new,
            new Item.Properties()
                    .stacksTo(8)
                    .rarity(Rarity.UNCOMMON)
                    .useCooldown(1.5f));

    /**
     * Limited to one per stack.
     */
    public static final Supplier<DivinersLensItem> DIVINERS_LENS = register(
            "diviners_lens",
            DivinersLensItem::new,
            new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));

    private ModItems() {
    }

    /**
     * Only needed to trigger class loading. Calling it registers every item field above in
     * declaration order.
     */
    public static void init() {
        // class load = registration
    }

    /** {@code Registry.register(BuiltInRegistries.ITEM, …)} needs a {@code setId} key up front. */
    private static <T extends Item> Supplier<T> register(String path, Function<Item.Properties, T> factory,
                                                         Item.Properties properties) {
        // The key goes into the properties through setId before the factory runs, so the item is
        // built knowing its own id.
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, QuaneZo.id(path));
        T item = Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
        // Returns the instance registered above on every call.
        return () -> item;
    }
}
