// Stand-in for Minecraft's PushReaction.
package net.minecraft.world.level.material;

/** What a piston does to a block. */
public enum PushReaction {
    IMMOVEABLE
}
