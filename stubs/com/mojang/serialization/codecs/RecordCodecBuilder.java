/* Stand-in for Mojang's RecordCodecBuilder. */
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private F decode(JsonObject object) {
        return field.decode(object);
    }

    private void encode(O value, JsonObject object) {
        field.encode(getter.apply(value), object);
    }

    public static final class Instance<O> {
        /**
         * Builds groups of only two fields, or three after and, while Mojang's instance groups up
         * to sixteen.
         */
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> first, RecordCodecBuilder<O, B> second) {
            return new P2<>(first, second);
        }
    }

    public record P2<O, A, B>(RecordCodecBuilder<O, A> first, RecordCodecBuilder<O, B> second) {
        public <C> P3<O, A, B, C> and(RecordCodecBuilder<O, C> third) {
            return new P3<>(first, second, third);
        }

        public MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
            return MapCodec.of(object -> constructor.apply(first.decode(object), second.decode(object)), (value, object) -> {
                first.encode(value, object);
                second.encode(value, object);
            });
        }
    }

    public record P3<O, A, B, C>(RecordCodecBuilder<O, A> first, RecordCodecBuilder<O, B> second, RecordCodecBuilder<O, C> third) {
        public MapCodec<O> apply(Instance<O> instance, Function3<A, B, C, O> constructor) {
            return MapCodec.of(object -> constructor.apply(first.decode(object), second.decode(object), third.decode(object)), (value, object) -> {
                first.encode(value, object);
                second.encode(value, object);
                third.encode(value, object);
            });
        }
    }

    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }
}
