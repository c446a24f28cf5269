// Stand-in for Minecraft's TooltipDisplay.
package net.minecraft.world.item.component;

/** Which tooltip parts are shown. */
public final class TooltipDisplay {

    public static final TooltipDisplay DEFAULT = new TooltipDisplay();

    private TooltipDisplay() {
    }
}
