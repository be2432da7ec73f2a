// Stand-in for DataFixerUpper; codecs write plain Java data (maps, lists, numbers, strings) that DynamicOps turn into a format.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public interface Codec<A> {
    DataResult<Object> write(A value);

    DataResult<A> read(Object data);

    static <A> Codec<A> of(Function<A, DataResult<Object>> write, Function<Object, DataResult<A>> read) {
        return new Codec<>() {
            public DataResult<Object> write(A value) { return write.apply(value); }

            public DataResult<A> read(Object data) { return read.apply(data); }
        };
    }

    Codec<Integer> INT = of(DataResult::success, data -> data instanceof Number n ? DataResult.success(n.intValue()) : DataResult.error(() -> "Not a number: " + data));
    Codec<String> STRING = of(DataResult::success, data -> data instanceof String s ? DataResult.success(s) : DataResult.error(() -> "Not a string: " + data));

    default <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
        Object base = ops.read(prefix);
        return write(input).flatMap(data -> {
            if (base == null) return DataResult.success(ops.create(data));
            if (!(base instanceof Map<?, ?> map && data instanceof Map<?, ?> fields)) return DataResult.error(() -> "Cannot merge " + data + " into " + base);
            Map<Object, Object> merged = new LinkedHashMap<>(map);
            merged.putAll(fields);
            return DataResult.success(ops.create(merged));
        });
    }

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return write(input).map(ops::create); }

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return read(ops.read(input)); }

    default <S> Codec<S> flatXmap(Function<? super A, DataResult<S>> to, Function<? super S, DataResult<A>> from) {
        return of(s -> from.apply(s).flatMap(this::write), data -> read(data).flatMap(to));
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    default Codec<List<A>> listOf() {
        return of(list -> all(list, this::write).map(out -> out), data -> data instanceof List<?> list ? all(list, this::read) : DataResult.error(() -> "Not a list: " + data));
    }

    static <E, R> DataResult<List<R>> all(List<? extends E> elements, Function<E, DataResult<R>> function) {
        List<R> out = new ArrayList<>();
        for (E element : elements) {
            DataResult<R> result = function.apply(element);
            // The first element that fails ends the read with its message alone and no partial
            // list; DataFixerUpper's list codec goes on and keeps the elements that did read as a
            // partial result.
            if (result.error().isPresent()) return DataResult.error(() -> result.error().get());
            out.add(result.getOrThrow());
        }
        return DataResult.success(out);
    }

    default MapCodec<A> fieldOf(String name) {
        return optionalFieldOf(name).flatXmap(o -> o.map(DataResult::success).orElseGet(() -> DataResult.error(() -> "No key " + name)), a -> DataResult.success(Optional.of(a)));
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.of((value, map) -> value.isEmpty() ? DataResult.success(map) : write(value.get()).map(data -> {
            map.put(name, data);
            return map;
        }), map -> map.containsKey(name) ? read(map.get(name)).map(Optional::of) : DataResult.success(Optional.empty()));
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }

    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return of(value -> write(type.apply(value)).flatMap(key -> ((MapCodec<E>) codec.apply(type.apply(value))).encode(value, new LinkedHashMap<>(Map.of(typeKey, key))).map(out -> out)),
                data -> data instanceof Map<?, ?> map && map.containsKey(typeKey)
                        ? read(map.get(typeKey)).flatMap(kind -> codec.apply(kind).decode((Map<String, Object>) map).map(e -> (E) e))
                        : DataResult.error(() -> "No key " + typeKey + " in " + data));
    }

    static <T> Codec<T> withAlternative(Codec<T> primary, Codec<? extends T> alternative) {
        return of(primary::write, data -> {
            DataResult<T> first = primary.read(data), second = alternative.read(data).map(t -> t);
            return first.error().isEmpty() || second.error().isPresent() ? first : second;
        });
    }

    /**
     * The supplier is called again on every write and read, whereas DataFixerUpper's
     * lazyInitialized builds the codec once and reuses it.
     */
    static <A> Codec<A> lazyInitialized(Supplier<Codec<A>> supplier) { return of(value -> supplier.get().write(value), data -> supplier.get().read(data)); }
}
