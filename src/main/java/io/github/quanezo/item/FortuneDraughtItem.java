/*
 * Steps a placed geode's luck up by rewriting its block state, where the luck is kept. useOn reads
 * the state at the clicked position and works out the new luck. Only the server then writes it
 * back, takes one draught and plays a chime.
 */
package io.github.quanezo.item;

import io.github.quanezo.block.QuaneZoBlock;
import io.github.quanezo.luck.GeodeLuck;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Raises a placed Lucky Geode's luck by one. A raise that would pass the configured range
 * changes nothing and uses nothing up, as with shards in the crafting grid.
 */
public class FortuneDraughtItem extends Item {

    public FortuneDraughtItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        if (!(state.getBlock() instanceof QuaneZoBlock)) {
            return InteractionResult.PASS;
        }

        int target = GeodeLuck.of(state) + 1;
        // A target that the clamp changes lies outside the configured range: if the top were 3, a
        // geode at 3 gives 4, which clamps back to 3, so PASS.
        if (target != GeodeLuck.clampConfigured(target)) {
            return InteractionResult.PASS;
        }

        if (!level.isClientSide()) {
            level.setBlock(pos, state.setValue(GeodeLuck.PROPERTY, GeodeLuck.toProperty(target)), Block.UPDATE_ALL);
            // Passing the player lets consume leave the stack whole for a player in creative mode.
            context.getItemInHand().consume(1, context.getPlayer());
            level.playSound(null, pos, SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.BLOCKS, 1.0F, 1.2F);
        }
        return InteractionResult.SUCCESS;
    }
}
