// Stand-in for DataFixerUpper.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;

import java.util.*;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(Function<O, F> getter, MapCodec<F> codec) {
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) { return mapCodec(builder).codec(); }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) { return builder.apply(new Instance<>()).codec; }

    @SafeVarargs
    private static <O> RecordCodecBuilder<O, O> build(Function<Object[], O> constructor, RecordCodecBuilder<O, ?>... fields) {
        return new RecordCodecBuilder<>(o -> o, MapCodec.of((value, map) -> {
            DataResult<Map<String, Object>> out = DataResult.success(map);
            for (RecordCodecBuilder<O, ?> field : fields) out = out.flatMap(m -> field.encodeField(value, m));
            return out;
        }, map -> Codec.all(List.of(fields), field -> field.codec.decode(map).map(v -> (Object) v)).map(values -> constructor.apply(values.toArray()))));
    }

    private DataResult<Map<String, Object>> encodeField(O value, Map<String, Object> map) { return codec.encode(getter.apply(value), map); }

    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }

    @SuppressWarnings("unchecked")
    public static final class Instance<O> {
        /**
         * The stub offers groups of at most three fields, unlike DataFixerUpper, whose
         * Instance.group takes up to sixteen.
         */
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) { return new P1<>(f1); }

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) { return new P2<>(f1, f2); }

        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
            return new P3<>(f1, f2, f3);
        }

        public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
            public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> constructor) { return build(v -> constructor.apply((F1) v[0]), f1); }
        }

        public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
                return build(v -> constructor.apply((F1) v[0], (F2) v[1]), f1, f2);
            }
        }

        public record P3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
            public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<F1, F2, F3, O> constructor) {
                return build(v -> constructor.apply((F1) v[0], (F2) v[1], (F3) v[2]), f1, f2, f3);
            }
        }
    }
}
