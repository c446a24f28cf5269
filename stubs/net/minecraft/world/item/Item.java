// Stand-in for Minecraft's Item: its id, name key and stack size, and the hooks the mod overrides.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;

/** A kind of item. */
public class Item {

    private final ResourceKey<Item> id;
    private final String descriptionId;
    private final int maxStackSize;

    public Item(Properties properties) {
        this.id = properties.id;
        this.descriptionId = (properties.blockPrefix ? "block." : "item.")
                + id.location().namespace() + "." + id.location().path();
        this.maxStackSize = properties.maxStackSize;
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
                                Consumer<Component> tooltipAdder, TooltipFlag flag) {
    }

    public Component getName() {
        return Component.translatable(descriptionId);
    }

    public int getDefaultMaxStackSize() {
        return maxStackSize;
    }

    @Override
    public String toString() {
        return id.toString();
    }

    /** What a tooltip is built in. */
    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };
    }

    /** An item's settings. */
    public static class Properties {

        private ResourceKey<Item> id;
        private boolean blockPrefix;
        private int maxStackSize = 64;

        public Properties useBlockDescriptionPrefix() {
            blockPrefix = true;
            return this;
        }

        public Properties rarity(Rarity rarity) {
            // Rarity is ignored here, so names are not coloured.
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        /** A tool stacks to one. */
        public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) {
            // The game also sets durability, mining speed and attack attributes from the material;
            // here only the stack size changes.
            return stacksTo(1);
        }

        public Properties useCooldown(float seconds) {
            // Ignored; the game adds a cooldown component.
            return this;
        }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }
    }
}
