// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.*;
import java.util.function.*;

public interface MapCodec<A> {
    /**
     * Map codecs from Codec.optionalFieldOf put their field into the passed map itself and return
     * it; DataFixerUpper adds fields through a RecordBuilder.
     */
    DataResult<Map<String, Object>> encode(A value, Map<String, Object> map);

    DataResult<A> decode(Map<String, Object> map);

    static <A> MapCodec<A> of(BiFunction<A, Map<String, Object>, DataResult<Map<String, Object>>> encode,
                              Function<Map<String, Object>, DataResult<A>> decode) {
        return new MapCodec<>() {
            @Override
            public DataResult<Map<String, Object>> encode(A value, Map<String, Object> map) { return encode.apply(value, map); }

            @Override
            public DataResult<A> decode(Map<String, Object> map) { return decode.apply(map); }
        };
    }

    default <S> MapCodec<S> flatXmap(Function<? super A, DataResult<S>> to, Function<? super S, DataResult<A>> from) { return of((value, map) -> from.apply(value).flatMap(a -> encode(a, map)), map -> decode(map).flatMap(to)); }

    default <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s))); }

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(getter, this); }

    @SuppressWarnings("unchecked")
    default Codec<A> codec() {
        return Codec.of(value -> encode(value, new LinkedHashMap<>()).map(map -> map),
                data -> data instanceof Map<?, ?> map ? decode((Map<String, Object>) map) : DataResult.error(() -> "Not a map: " + data));
    }
}
