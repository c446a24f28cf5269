package io.github.quanezo.item;

import net.minecraft.world.item.Item;

/**
 * The pickaxe that cracks a Lucky Geode with bonus luck; the block looks for it.
 */
public class GeodeSplitterItem extends Item {

    public GeodeSplitterItem(Properties properties) {
        super(properties);
    }
}
