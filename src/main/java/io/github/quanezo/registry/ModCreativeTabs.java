package io.github.quanezo.registry;

import io.github.quanezo.QuaneZo;
import io.github.quanezo.luck.GeodeLuck;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;

/**
 * The mod's creative tab (one lucky geode per luck value plus the other items), and the
 * lucky geode added to the vanilla functional blocks tab.
 */
public final class ModCreativeTabs {
    public static final ResourceKey<CreativeModeTab> MAIN_KEY =
            ResourceKey.create(Registries.CREATIVE_MODE_TAB, QuaneZo.id("main"));

    private ModCreativeTabs() {
    }

    /**
     * Unlike the other registry classes, the registration happens inside init, so the tab only
     * exists once this is called. Call it only once.
     */
    public static void init() {
        // The icon and the display items are lambdas, so ModItems is only read when the tab is
        // built or filled.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, MAIN_KEY, CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
                .title(Component.translatable("itemGroup.quanezo"))
                .icon(() -> new ItemStack(ModItems.DIVINERS_LENS.get()))
                .displayItems((parameters, output) -> {
                    // One geode per luck value, negative first: the list reads like a
                    // scale from cursed to blessed.
                    for (int luck = GeodeLuck.MIN; luck <= GeodeLuck.MAX; luck++) {
                        // The loop is inclusive at both ends. For example, −4..4 gives nine
                        // geodes, each with its luck set explicitly.
                        output.accept(GeodeLuck.withLuck(new ItemStack(ModItems.LUCKY_GEODE.get()), luck));
                    }
                    output.accept(ModItems.FORTUNE_SHARD.get());
                    output.accept(ModItems.RUIN_SHARD.get());
                    output.accept(ModItems.GEODE_DUST.get());
                    output.accept(ModItems.GEODE_SPLITTER.get());
                    output.accept(ModItems.FORTUNE_DRAUGHT.get());
                    output.accept(ModItems.DIVINERS_LENS.get());
                }).build());

        // The functional blocks tab gets a plain geode with no withLuck applied.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS)
                .register(output -> output.accept(ModItems.LUCKY_GEODE.get()));
    }
}
