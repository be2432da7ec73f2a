// Stand-in for Minecraft's DataComponentPatch: components added, and components removed ("!id" in data).
package net.minecraft.core.component;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public final class DataComponentPatch {
    public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());

    /** An empty Optional marks a removed component. */
    private final Map<DataComponentType<?>, Optional<?>> changes;

    private DataComponentPatch(Map<DataComponentType<?>, Optional<?>> changes) {
        this.changes = changes;
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public SplitResult split() {
        DataComponentMap.Builder added = DataComponentMap.builder();
        Set<DataComponentType<?>> removed = new LinkedHashSet<>();
        changes.forEach((type, value) -> {
            if (value.isPresent()) added.set((DataComponentType) type, value.get());
            else removed.add(type);
        });
        return new SplitResult(added.build(), removed);
    }

    public record SplitResult(DataComponentMap added, Set<DataComponentType<?>> removed) {}

    @Override
    public boolean equals(Object o) {
        return o instanceof DataComponentPatch that && changes.equals(that.changes);
    }

    @Override
    public int hashCode() {
        return changes.hashCode();
    }

    public static final Codec<DataComponentPatch> CODEC = new Codec<>() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encode(DataComponentPatch patch, DynamicOps<T> ops, T prefix) {
            Map<String, T> fields = new LinkedHashMap<>();
            for (var change : patch.changes.entrySet()) {
                String id = String.valueOf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(change.getKey()));
                if (change.getValue().isEmpty()) {
                    fields.put("!" + id, ops.mergeToMap(ops.empty(), Map.of()).getOrThrow());
                    continue;
                }
                DataResult<T> value = ((Codec<Object>) change.getKey().codec()).encodeStart(ops, change.getValue().get());
                if (value.result().isEmpty()) return value;
                fields.put(id, value.getOrThrow());
            }
            return ops.mergeToMap(prefix, fields);
        }

        @Override
        public <T> DataResult<DataComponentPatch> parse(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(fields -> {
                Map<DataComponentType<?>, Optional<?>> changes = new LinkedHashMap<>();
                for (var field : fields.entrySet()) {
                    boolean removed = field.getKey().startsWith("!");
                    Identifier id = Identifier.parse(removed ? field.getKey().substring(1) : field.getKey());
                    DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.getOptional(id).orElse(null);
                    if (type == null) return DataResult.error(() -> "Unknown component " + id);
                    DataResult<?> value = removed ? DataResult.success(null) : type.codec().parse(ops, field.getValue());
                    if (value.error().isPresent()) return DataResult.error(() -> value.error().get());
                    changes.put(type, value.result());
                }
                return DataResult.success(new DataComponentPatch(Map.copyOf(changes)));
            });
        }
    };

    /** Over the network each patch goes as its JSON form. */
    public static final StreamCodec<RegistryFriendlyByteBuf, DataComponentPatch> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public DataComponentPatch decode(RegistryFriendlyByteBuf buf) {
            return CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(buf.readUtf())).getOrThrow();
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, DataComponentPatch patch) {
            buf.writeUtf(CODEC.encodeStart(JsonOps.INSTANCE, patch).getOrThrow().toString());
        }
    };

    public static final class Builder {
        private final Map<DataComponentType<?>, Optional<?>> changes = new LinkedHashMap<>();

        public <T> Builder set(DataComponentType<T> type, T value) {
            changes.put(type, Optional.of(value));
            return this;
        }

        public DataComponentPatch build() {
            return new DataComponentPatch(Map.copyOf(changes));
        }
    }
}
