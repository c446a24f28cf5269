package io.github.quanezo.block;

import io.github.quanezo.QuaneZoConfig;
import io.github.quanezo.item.GeodeSplitterItem;
import io.github.quanezo.luck.GeodeCracker;
import io.github.quanezo.luck.GeodeLuck;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import org.jspecify.annotations.Nullable;

/**
 * The Lucky Geode: keeps its luck in its state, takes it from the item that places it, and
 * cracks into an outcome when a player breaks it. It drops nothing: the outcome is the loot.
 */
public class QuaneZoBlock extends Block {

    public QuaneZoBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(GeodeLuck.PROPERTY, GeodeLuck.toProperty(0)));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(GeodeLuck.PROPERTY);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState().setValue(GeodeLuck.PROPERTY,
                GeodeLuck.toProperty(GeodeLuck.of(context.getItemInHand())));
    }

    /** Runs after the block is removed; a Geode Splitter adds its configured bonus luck. */
    @Override
    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state,
                              @Nullable BlockEntity blockEntity, ItemStack tool) {
        if (level instanceof ServerLevel serverLevel) {
            int bonus = tool.getItem() instanceof GeodeSplitterItem ? QuaneZoConfig.SPLITTER_LUCK_BONUS.get() : 0;
            GeodeCracker.crack(serverLevel, pos, player instanceof ServerPlayer serverPlayer ? serverPlayer : null,
                    GeodeLuck.of(state) + bonus);
        }
    }
}
