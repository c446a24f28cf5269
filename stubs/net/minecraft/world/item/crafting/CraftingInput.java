// Stand-in for Minecraft's CraftingInput: the stacks in a crafting grid.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

/** A crafting grid's contents. */
public record CraftingInput(List<ItemStack> items) {

    public int size() {
        return items.size();
    }

    public ItemStack getItem(int slot) {
        return items.get(slot);
    }
}
