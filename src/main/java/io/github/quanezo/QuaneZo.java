/*
 * Mod entry point: on initialization it loads the config, then runs each registry's init in a
 * fixed order and starts the outcome manager last; id() builds identifiers in the mod's namespace.
 */
package io.github.quanezo;

import com.mojang.logging.LogUtils;

import io.github.quanezo.outcome.OutcomeManager;
import io.github.quanezo.registry.ModBlocks;
import io.github.quanezo.registry.ModComponents;
import io.github.quanezo.registry.ModCreativeTabs;
import io.github.quanezo.registry.ModItems;
import io.github.quanezo.registry.ModRecipes;
import io.github.quanezo.worldgen.ModWorldgen;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;

public final class QuaneZo implements ModInitializer {

    public static final String MOD_ID = "quanezo";
    public static final Logger LOGGER = LogUtils.getLogger();

    @Override
    public void onInitialize() {
        // The config loads first, so the values it sets are in place before any later init step
        // runs.
        QuaneZoConfig.load();
        ModComponents.init();
        ModBlocks.init();
        ModItems.init();
        ModRecipes.init();
        ModCreativeTabs.init();
        ModWorldgen.init();
        OutcomeManager.init();
    }

    /**
     * Example: id("lens") gives the identifier quanezo:lens.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
