// Stand-in for DataFixerUpper's Codec: decodes Gson JSON, with errors that name the bad field or value.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/** Decodes a value from JSON. */
@FunctionalInterface
public interface Codec<A> {

    Codec<String> STRING = json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()
            ? DataResult.success(json.getAsString())
            : DataResult.error(() -> "Not a string: " + json);
    Codec<Integer> INT = number(Number::intValue);
    Codec<Double> DOUBLE = number(Number::doubleValue);
    Codec<Float> FLOAT = number(Number::floatValue);
    Codec<Boolean> BOOL = json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isBoolean()
            ? DataResult.success(json.getAsBoolean())
            : DataResult.error(() -> "Not a boolean: " + json);

    /**
     * Decodes straight from Gson JSON and nothing else; DataFixerUpper's Codec also encodes and
     * reads any format through DynamicOps.
     */
    DataResult<A> parse(JsonElement json);

    private static <N> Codec<N> number(Function<Number, N> convert) {
        return json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()
                ? DataResult.success(convert.apply(json.getAsNumber()))
                : DataResult.error(() -> "Not a number: " + json);
    }

    static Codec<Integer> intRange(int min, int max) {
        return INT.comapFlatMap(v -> v >= min && v <= max
                ? DataResult.success(v)
                : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]"), v -> v);
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
                                      Function<? super S, ? extends A> from) {
        // The from function is never used, since nothing is encoded here; DataFixerUpper keeps it
        // as the encoder.
        return json -> parse(json).flatMap(to);
    }

    default MapCodec<A> fieldOf(String name) {
        return json -> json.has(name)
                ? parse(json.get(name)).mapError(e -> name + ": " + e)
                : DataResult.error(() -> "No key " + name + " in " + json);
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return json -> json.has(name) ? fieldOf(name).decode(json).map(Optional::of) : DataResult.success(Optional.empty());
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return json -> json.has(name) ? fieldOf(name).decode(json) : DataResult.success(defaultValue);
    }

    default Codec<List<A>> listOf() {
        return json -> {
            if (!json.isJsonArray()) {
                return DataResult.error(() -> "Not a list: " + json);
            }
            List<A> values = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray()) {
                DataResult<A> value = parse(element);
                if (value.result().isEmpty()) {
                    return DataResult.error(value.message()::orElseThrow);
                }
                values.add(value.getOrThrow());
            }
            return DataResult.success(List.copyOf(values));
        };
    }

    /** Decodes by the codec that the {@code typeKey} field names; an unknown name is a decode error. */
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type,
                                  Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return json -> json.isJsonObject()
                ? fieldOf(typeKey).decode(json.getAsJsonObject()).flatMap(name -> {
                    try {
                        return codec.apply(name).decode(json.getAsJsonObject());
                    } catch (RuntimeException e) {
                        return DataResult.error(e::getMessage);
                    }
                })
                : DataResult.error(() -> "Not a JSON object: " + json);
    }
}
