// Stand-in for Fabric API's creative tab events: callbacks that add to a tab's contents when it is built.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

/** The modify-output event of each tab. */
public final class CreativeModeTabEvents {

    private static final Map<ResourceKey<CreativeModeTab>, ModifyOutput> EVENTS = new HashMap<>();

    private CreativeModeTabEvents() {
    }

    public static ModifyOutput modifyOutputEvent(ResourceKey<CreativeModeTab> tab) {
        return EVENTS.computeIfAbsent(tab, key -> new ModifyOutput());
    }

    /** The tabs that have callbacks. */
    public static Set<ResourceKey<CreativeModeTab>> tabs() {
        return Set.copyOf(EVENTS.keySet());
    }

    /** The callbacks of one tab. */
    public static final class ModifyOutput {

        private final List<Consumer<CreativeModeTab.Output>> callbacks = new ArrayList<>();

        public void register(Consumer<CreativeModeTab.Output> callback) {
            callbacks.add(callback);
        }

        public void invoke(CreativeModeTab.Output output) {
            callbacks.forEach(callback -> callback.accept(output));
        }
    }
}
