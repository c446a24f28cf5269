// Stand-in for Minecraft's BlockItem: places its block on the clicked face.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/** An item that places a block. */
public class BlockItem extends Item {

    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context);
        Level level = context.getLevel();
        // The game also checks canSurvive and entity collisions and plays a place sound; this stub
        // does neither.
        if (!level.getBlockState(place.getClickedPos()).canBeReplaced()) {
            return InteractionResult.PASS;
        }
        level.setBlock(place.getClickedPos(), block.getStateForPlacement(place), Block.UPDATE_ALL);
        context.getItemInHand().consume(1, context.getPlayer());
        return InteractionResult.SUCCESS;
    }
}
