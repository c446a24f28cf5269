// Stand-in for Minecraft's InteractionResult.
package net.minecraft.world;

/** What an item use did. */
public enum InteractionResult {
    SUCCESS, PASS
}
