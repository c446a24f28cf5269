// Stand-in for Minecraft's ItemStack: an item, a count and data components.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.entity.LivingEntity;

import org.jspecify.annotations.Nullable;

/** A stack of items. */
public final class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(null, 0, Map.of());

    private final @Nullable Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    private ItemStack(@Nullable Item item, int count, Map<DataComponentType<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = new LinkedHashMap<>(components);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, Map.of());
    }

    public @Nullable Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public boolean is(Item item) {
        return !isEmpty() && this.item == item;
    }

    public int getMaxStackSize() {
        // The game reads the stack's max stack size component; here only the item's default is
        // used.
        return item == null ? 1 : item.getDefaultMaxStackSize();
    }

    public ItemStack copy() {
        return copyWithCount(count);
    }

    public ItemStack copyWithCount(int count) {
        return isEmpty() ? EMPTY : new ItemStack(item, count, components);
    }

    @SuppressWarnings("unchecked")
    public <T> @Nullable T get(DataComponentType<T> type) {
        // Only components set on this stack are seen; the game also falls back to the item's
        // default components.
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> @Nullable T set(DataComponentType<T> type, T value) {
        return (T) components.put(type, value);
    }

    public void shrink(int amount) {
        count -= amount;
    }

    /** Uses up {@code amount}, unless {@code user} has infinite materials. */
    public void consume(int amount, @Nullable LivingEntity user) {
        if (user == null || !user.hasInfiniteMaterials()) {
            shrink(amount);
        }
    }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : count + " " + item + (components.isEmpty() ? "" : " " + components);
    }
}
