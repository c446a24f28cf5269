// Stand-in for Minecraft's Player: a name, a main hand and chat.
package net.minecraft.world.entity.player;

import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A player. */
public class Player extends LivingEntity {

    private final String name;
    private ItemStack mainHand = ItemStack.EMPTY;

    public Player(Level level, String name) {
        super(EntityTypes.PLAYER, level);
        this.name = name;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public void setMainHandItem(ItemStack stack) {
        mainHand = stack;
    }

    public Component getDisplayName() {
        return Component.literal(name);
    }

    /**
     * Logs the text as a world event, unlike the game, which sends it to the player's client.
     */
    public void sendSystemMessage(Component message) {
        level.event("[chat] " + message.getString());
    }

    public void teleportTo(double x, double y, double z) {
        snapTo(new Vec3(x, y, z));
        level.event(String.format(Locale.ROOT, "teleport %s to %.1f %.1f %.1f", name, x, y, z));
    }

    @Override
    public String toString() {
        return name;
    }
}
