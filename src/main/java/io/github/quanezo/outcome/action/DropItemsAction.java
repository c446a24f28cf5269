/*
 * Spawns item entities at the context position: for each entry, a count is sampled from its range
 * and split into stacks no larger than the item's max stack size, and each stack is popped out
 * with Block.popResource. The codec reads an "items" list, where every entry names an item and an
 * optional count that defaults to exactly one.
 */
package io.github.quanezo.outcome.action;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.quanezo.outcome.IntRange;
import io.github.quanezo.outcome.OutcomeAction;
import io.github.quanezo.outcome.OutcomeCodecs;
import io.github.quanezo.outcome.OutcomeContext;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/** Spawns item entities directly at the break position (loot-table agnostic). */
public record DropItemsAction(List<Entry> items) implements OutcomeAction {

    public record Entry(Item item, IntRange count) {

        public static final Codec<Entry> CODEC = RecordCodecBuilder.create(i -> i.group(
                OutcomeCodecs.ITEM.fieldOf("item").forGetter(Entry::item),
                IntRange.CODEC.optionalFieldOf("count", IntRange.exactly(1)).forGetter(Entry::count)
        ).apply(i, Entry::new));
    }

    public static final MapCodec<DropItemsAction> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Entry.CODEC.listOf().fieldOf("items").forGetter(DropItemsAction::items)
    ).apply(i, DropItemsAction::new));

    @Override
    public void run(OutcomeContext ctx) {
        for (Entry entry : this.items) {
            int amount = entry.count().sample(ctx.random());
            // Clamping to at least 1 keeps the loop below from spinning forever if an item reports
            // a max stack size of zero.
            int max = Math.max(1, new ItemStack(entry.item()).getMaxStackSize());
            // For example, 100 of an item that stacks to 16 pops as six stacks of 16 and one of 4,
            // while a sampled amount of zero or less pops nothing.
            while (amount > 0) {
                int chunk = Math.min(amount, max);
                amount -= chunk;
                Block.popResource(ctx.level(), ctx.pos(), new ItemStack(entry.item(), chunk));
            }
        }
    }

    @Override
    public MapCodec<? extends OutcomeAction> codec() {
        return CODEC;
    }
}
