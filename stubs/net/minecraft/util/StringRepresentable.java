// Stand-in for Minecraft's StringRepresentable: enums decoded by their serialized names.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Arrays;
import java.util.function.Supplier;

/** Has a name in data files. */
public interface StringRepresentable {

    String getSerializedName();

    /**
     * Names only; Minecraft's also takes compressed ordinals.
     */
    static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
        return Codec.STRING.comapFlatMap(name -> Arrays.stream(values.get())
                .filter(value -> value.getSerializedName().equals(name))
                .findFirst()
                .map(DataResult::success)
                .orElseGet(() -> DataResult.error(() -> "Unknown element name: " + name)), E::getSerializedName);
    }
}
