/*
 * Stand-in for Mojang's RecordCodecBuilder: a field codec with its getter, grouped into products
 * whose apply builds the record codec from a constructor.
 */
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> first, RecordCodecBuilder<O, B> second) {
            return new P2<>(first, second);
        }
    }

    public record P2<O, A, B>(RecordCodecBuilder<O, A> first, RecordCodecBuilder<O, B> second) {
        public <C> P3<O, A, B, C> and(RecordCodecBuilder<O, C> third) {
            return new P3<>(first, second, third);
        }

        public MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
            return MapCodec.of(object -> constructor.apply(first.field.decode(object), second.field.decode(object)),
                    (value, object) -> {
                        first.field.encode(first.getter.apply(value), object);
                        second.field.encode(second.getter.apply(value), object);
                    });
        }
    }

    public record P3<O, A, B, C>(RecordCodecBuilder<O, A> first, RecordCodecBuilder<O, B> second, RecordCodecBuilder<O, C> third) {
        public MapCodec<O> apply(Instance<O> instance, Function3<A, B, C, O> constructor) {
            return MapCodec.of(object -> constructor.apply(first.field.decode(object), second.field.decode(object), third.field.decode(object)),
                    (value, object) -> {
                        first.field.encode(first.getter.apply(value), object);
                        second.field.encode(second.getter.apply(value), object);
                        third.field.encode(third.getter.apply(value), object);
                    });
        }
    }

    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }
}
