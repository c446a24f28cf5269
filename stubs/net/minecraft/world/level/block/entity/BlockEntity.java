// Stand-in for Minecraft's BlockEntity; the mod's block has none.
package net.minecraft.world.level.block.entity;

/** Extra data of a block. */
public abstract class BlockEntity {
}
