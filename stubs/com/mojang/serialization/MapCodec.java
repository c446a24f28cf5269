// Stand-in for DataFixerUpper's MapCodec: decodes a value from the fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

/** Decodes from a JSON object's fields. */
@FunctionalInterface
public interface MapCodec<A> {

    DataResult<A> decode(JsonObject json);

    static <A> MapCodec<A> unit(A value) {
        return json -> DataResult.success(value);
    }

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this);
    }

    default Codec<A> codec() {
        return json -> json.isJsonObject()
                ? decode(json.getAsJsonObject())
                : DataResult.error(() -> "Not a JSON object: " + json);
    }
}
