// Stand-in for Minecraft's ItemEntity: a dropped item stack.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** An item stack lying in the world. */
public class ItemEntity extends Entity {

    private final ItemStack item;

    public ItemEntity(Level level, Vec3 position, ItemStack item) {
        super(EntityTypes.ITEM, level);
        this.item = item;
        // Unmoving; Minecraft's adds a random toss.
        snapTo(position);
    }

    public ItemStack getItem() {
        return item;
    }

    @Override
    public String toString() {
        return super.toString() + " (" + item + ")";
    }
}
