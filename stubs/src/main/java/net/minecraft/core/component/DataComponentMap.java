// Stand-in for Minecraft.
package net.minecraft.core.component;

import java.util.*;

public final class DataComponentMap implements Iterable<TypedDataComponent<?>> {
    private final Map<DataComponentType<?>, Object> values;

    private DataComponentMap(Map<DataComponentType<?>, Object> values) { this.values = values; }

    public static Builder builder() { return new Builder(); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) values.get(type); }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Iterator<TypedDataComponent<?>> iterator() {
        return values.entrySet().stream().<TypedDataComponent<?>>map(e -> new TypedDataComponent(e.getKey(), e.getValue())).iterator();
    }

    public static final class Builder {
        private final Map<DataComponentType<?>, Object> values = new LinkedHashMap<>();

        /**
         * A null value is stored as is here and makes build throw, while Minecraft's builder
         * removes the component on null.
         */
        public <T> Builder set(DataComponentType<T> type, T value) {
            values.put(type, value);
            return this;
        }

        public Builder addAll(DataComponentMap map) {
            values.putAll(map.values);
            return this;
        }

        public DataComponentMap build() { return new DataComponentMap(Map.copyOf(values)); }
    }
}
