// Stand-in for DataFixerUpper's Codec: encodes values to, and parses them from, any DynamicOps format.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public interface Codec<A> {
    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        return encode(input, ops, ops.empty());
    }

    Codec<Integer> INT = new Codec<>() {
        @Override
        public <T> DataResult<T> encode(Integer input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(ops.createNumeric(input));
        }

        @Override
        public <T> DataResult<Integer> parse(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::intValue);
        }
    };

    Codec<String> STRING = new Codec<>() {
        @Override
        public <T> DataResult<T> encode(String input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(ops.createString(input));
        }

        @Override
        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }
    };

    default <S> Codec<S> flatXmap(Function<? super A, DataResult<S>> to, Function<? super S, DataResult<A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
                return from.apply(input).flatMap(a -> self.encode(a, ops, prefix));
            }

            @Override
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).flatMap(to);
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    default Codec<A> validate(Function<A, DataResult<A>> check) {
        return flatXmap(check, check);
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encode(List<A> input, DynamicOps<T> ops, T prefix) {
                List<T> out = new ArrayList<>();
                for (A element : input) {
                    DataResult<T> encoded = self.encodeStart(ops, element);
                    if (encoded.result().isEmpty()) return encoded;
                    out.add(encoded.getOrThrow());
                }
                return DataResult.success(ops.createList(out));
            }

            @Override
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                return ops.getList(input).flatMap(list -> {
                    List<A> out = new ArrayList<>();
                    for (T element : list) {
                        DataResult<A> parsed = self.parse(ops, element);
                        if (parsed.result().isEmpty()) return DataResult.error(() -> parsed.error().orElseThrow());
                        out.add(parsed.getOrThrow());
                    }
                    return DataResult.success(out);
                });
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return optionalFieldOf(name).flatXmap(
                o -> o.map(DataResult::success).orElseGet(() -> DataResult.error(() -> "No key " + name)),
                a -> DataResult.success(Optional.of(a)));
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                return value == null ? DataResult.success(Optional.empty()) : self.parse(ops, value).map(Optional::of);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(Optional<A> input, DynamicOps<T> ops, Map<String, T> prefix) {
                if (input.isEmpty()) return DataResult.success(prefix);
                return self.encodeStart(ops, input.get()).map(value -> {
                    prefix.put(name, value);
                    return prefix;
                });
            }
        };
    }

    /** A missing field reads as the default, and the default is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue),
                a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }

    /** A map whose typeKey field, read with this codec, picks the codec of the other fields. */
    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type,
                                  Function<? super A, ? extends MapCodec<? extends E>> codec) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encode(E input, DynamicOps<T> ops, T prefix) {
                A kind = type.apply(input);
                return self.encodeStart(ops, kind).flatMap(key -> {
                    Map<String, T> fields = new LinkedHashMap<>();
                    fields.put(typeKey, key);
                    return ((MapCodec<E>) codec.apply(kind)).encode(input, ops, fields)
                            .flatMap(map -> ops.mergeToMap(prefix, map));
                });
            }

            @Override
            public <T> DataResult<E> parse(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(map -> map.containsKey(typeKey)
                        ? self.parse(ops, map.get(typeKey)).flatMap(kind -> codec.apply(kind).decode(ops, map).map(e -> (E) e))
                        : DataResult.error(() -> "No key " + typeKey));
            }
        };
    }

    /** Parses with the primary codec, else with the alternative; encodes with the primary. */
    static <T> Codec<T> withAlternative(Codec<T> primary, Codec<? extends T> alternative) {
        return new Codec<>() {
            @Override
            public <O> DataResult<O> encode(T input, DynamicOps<O> ops, O prefix) {
                return primary.encode(input, ops, prefix);
            }

            @Override
            public <O> DataResult<T> parse(DynamicOps<O> ops, O input) {
                DataResult<T> first = primary.parse(ops, input);
                if (first.result().isPresent()) return first;
                DataResult<T> second = alternative.parse(ops, input).map(t -> t);
                return second.result().isPresent() ? second : first;
            }
        };
    }

    static <A> Codec<A> lazyInitialized(Supplier<Codec<A>> supplier) {
        return new Codec<>() {
            private Codec<A> codec;

            private Codec<A> codec() {
                if (codec == null) codec = supplier.get();
                return codec;
            }

            @Override
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return codec().encode(input, ops, prefix);
            }

            @Override
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return codec().parse(ops, input);
            }
        };
    }
}
