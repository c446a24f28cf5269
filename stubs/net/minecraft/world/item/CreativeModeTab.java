// Stand-in for Minecraft's CreativeModeTab: a title and the items it displays.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

/** A creative inventory tab. */
public final class CreativeModeTab {

    private final Component title;
    private final DisplayItemsGenerator displayItems;

    private CreativeModeTab(Component title, DisplayItemsGenerator displayItems) {
        this.title = title;
        this.displayItems = displayItems;
    }

    public static Builder builder(Row row, int column) {
        return new Builder();
    }

    public Component getDisplayName() {
        return title;
    }

    /** The tab's own items, in order. */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        displayItems.accept(new ItemDisplayParameters(), items::add);
        return items;
    }

    /** The row a tab sits in. */
    public enum Row {
        TOP
    }

    /** Receives a tab's items. */
    public interface Output {
        void accept(ItemStack stack);

        default void accept(Item item) {
            accept(new ItemStack(item));
        }
    }

    /** Fills a tab. */
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    /** What a tab is built for. */
    public record ItemDisplayParameters() {
    }

    /** Builds a tab. */
    public static final class Builder {

        private Component title = Component.literal("");
        private DisplayItemsGenerator displayItems = (parameters, output) -> { };

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator displayItems) {
            this.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(title, displayItems);
        }
    }
}
