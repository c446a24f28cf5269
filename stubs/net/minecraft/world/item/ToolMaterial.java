// Stand-in for Minecraft's ToolMaterial.
package net.minecraft.world.item;

/** What a tool is made of. */
public enum ToolMaterial {
    DIAMOND
}
