// Stand-in for Minecraft's CreativeModeTabs: the vanilla tab the mod adds to.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Vanilla tabs. */
public final class CreativeModeTabs {

    public static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS =
            ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.parse("functional_blocks"));

    private CreativeModeTabs() {
    }
}
