// Stand-in for Minecraft's Vec3i: three ints, decoded from a JSON array [x, y, z].
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.List;

/** An integer offset. */
public record Vec3i(int x, int y, int z) {

    public static final Codec<Vec3i> CODEC = Codec.INT.listOf().comapFlatMap(v -> v.size() == 3
            ? DataResult.success(new Vec3i(v.get(0), v.get(1), v.get(2)))
            : DataResult.error(() -> "Not three ints: " + v), v -> List.of(v.x, v.y, v.z));
}
