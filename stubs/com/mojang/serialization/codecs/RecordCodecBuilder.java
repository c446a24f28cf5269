// Stand-in for DataFixerUpper's RecordCodecBuilder: a record's codec built from one to five fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

/** One field of a record being built. */
public final class RecordCodecBuilder<O, F> {

    private final MapCodec<F> field;

    public RecordCodecBuilder(MapCodec<F> field) {
        this.field = field;
    }

    public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    /** Decodes every field, stopping at the first error, then makes the record. */
    private static <O> MapCodec<O> combine(Function<Object[], O> make, RecordCodecBuilder<?, ?>... fields) {
        return json -> {
            Object[] values = new Object[fields.length];
            for (int n = 0; n < fields.length; n++) {
                DataResult<?> value = fields[n].field.decode(json);
                // Returns on the first failing field; DataFixerUpper's record codecs report the
                // messages of every failing field together.
                if (value.result().isEmpty()) {
                    return DataResult.error(value.message()::orElseThrow);
                }
                values[n] = value.getOrThrow();
            }
            return DataResult.success(make.apply(values));
        };
    }

    /** Groups the fields of a record. */
    @SuppressWarnings("unchecked")
    public static final class Instance<O> {

        /**
         * Groups only one to five fields; DataFixerUpper's Instance.group takes up to sixteen.
         */
        public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) {
            return f -> combine(v -> f.apply((A) v[0]), a);
        }

        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return f -> combine(v -> f.apply((A) v[0], (B) v[1]), a, b);
        }

        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                                               RecordCodecBuilder<O, C> c) {
            return f -> combine(v -> f.apply((A) v[0], (B) v[1], (C) v[2]), a, b, c);
        }

        public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                                                     RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return f -> combine(v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3]), a, b, c, d);
        }

        public <A, B, C, D, E> P5<O, A, B, C, D, E> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                                                           RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d,
                                                           RecordCodecBuilder<O, E> e) {
            return f -> combine(v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4]), a, b, c, d, e);
        }
    }

    /** One grouped field. */
    public interface P1<O, A> {
        MapCodec<O> make(Function<A, O> f);

        /**
         * The instance argument is ignored and make builds the codec directly, where in
         * DataFixerUpper the instance is what combines the fields.
         */
        default MapCodec<O> apply(Instance<O> instance, Function<A, O> f) {
            return make(f);
        }
    }

    /** Two grouped fields. */
    public interface P2<O, A, B> {
        MapCodec<O> make(BiFunction<A, B, O> f);

        default MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> f) {
            return make(f);
        }
    }

    /** Three grouped fields. */
    public interface P3<O, A, B, C> {
        MapCodec<O> make(F3<A, B, C, O> f);

        default MapCodec<O> apply(Instance<O> instance, F3<A, B, C, O> f) {
            return make(f);
        }
    }

    /** Four grouped fields. */
    public interface P4<O, A, B, C, D> {
        MapCodec<O> make(F4<A, B, C, D, O> f);

        default MapCodec<O> apply(Instance<O> instance, F4<A, B, C, D, O> f) {
            return make(f);
        }
    }

    /** Five grouped fields. */
    public interface P5<O, A, B, C, D, E> {
        MapCodec<O> make(F5<A, B, C, D, E, O> f);

        default MapCodec<O> apply(Instance<O> instance, F5<A, B, C, D, E, O> f) {
            return make(f);
        }
    }

    /** A three-argument constructor. */
    public interface F3<A, B, C, R> {
        R apply(A a, B b, C c);
    }

    /** A four-argument constructor. */
    public interface F4<A, B, C, D, R> {
        R apply(A a, B b, C c, D d);
    }

    /** A five-argument constructor. */
    public interface F5<A, B, C, D, E, R> {
        R apply(A a, B b, C c, D d, E e);
    }
}
