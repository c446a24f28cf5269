// Stand-in for Minecraft's UseOnContext: an item used on a block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/** Who used which stack on which block. */
public class UseOnContext {

    private final Level level;
    private final @Nullable Player player;
    private final ItemStack stack;
    private final BlockPos clickedPos;

    /**
     * The game builds this from a hand and a block hit result; here, a bare position.
     */
    public UseOnContext(Level level, @Nullable Player player, ItemStack stack, BlockPos clickedPos) {
        this.level = level;
        this.player = player;
        this.stack = stack;
        this.clickedPos = clickedPos;
    }

    public Level getLevel() {
        return level;
    }

    public @Nullable Player getPlayer() {
        return player;
    }

    public ItemStack getItemInHand() {
        return stack;
    }

    public BlockPos getClickedPos() {
        return clickedPos;
    }
}
