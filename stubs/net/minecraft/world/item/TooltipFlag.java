// Stand-in for Minecraft's TooltipFlag.
package net.minecraft.world.item;

/** Whether advanced tooltips are on. */
public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() {
    };
}
