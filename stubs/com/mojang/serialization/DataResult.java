// Stand-in for DataFixerUpper's DataResult: a decoded value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import org.jspecify.annotations.Nullable;

/** The outcome of a decode. */
public final class DataResult<R> {

    private final @Nullable R value;
    private final @Nullable Supplier<String> error;

    private DataResult(@Nullable R value, @Nullable Supplier<String> error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    /**
     * An error here never holds a partial result; DataFixerUpper's DataResult.error can carry one
     * alongside the message.
     */
    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message);
    }

    public Optional<R> result() {
        return error == null ? Optional.of(value) : Optional.empty();
    }

    /** The error message, if this is an error. */
    public Optional<String> message() {
        return error == null ? Optional.empty() : Optional.of(error.get());
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return flatMap(v -> success(function.apply(v)));
    }

    @SuppressWarnings("unchecked")
    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<? extends T>> function) {
        return error == null ? (DataResult<T>) function.apply(value) : (DataResult<T>) this;
    }

    public DataResult<R> mapError(UnaryOperator<String> function) {
        return error == null ? this : error(() -> function.apply(error.get()));
    }

    public R getOrThrow() {
        if (error != null) {
            throw new IllegalStateException(error.get());
        }
        return value;
    }
}
