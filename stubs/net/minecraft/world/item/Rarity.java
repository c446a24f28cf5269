// Stand-in for Minecraft's Rarity.
package net.minecraft.world.item;

/** How rare an item is; it colours the name. */
public enum Rarity {
    UNCOMMON, RARE, EPIC
}
