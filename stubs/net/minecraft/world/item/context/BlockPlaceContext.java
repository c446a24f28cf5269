// Stand-in for Minecraft's BlockPlaceContext: placing on the top face of the clicked block.
package net.minecraft.world.item.context;

/** A block being placed; its clicked position is where the block goes. */
public class BlockPlaceContext extends UseOnContext {

    public BlockPlaceContext(UseOnContext context) {
        super(context.getLevel(), context.getPlayer(), context.getItemInHand(), context.getClickedPos().above());
    }
}
