// Stand-in for Minecraft.
package net.minecraft.core.component;

import com.google.gson.JsonParser;
import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public record DataComponentPatch(Map<DataComponentType<?>, Optional<?>> changes) {
    public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());

    public static Builder builder() { return new Builder(); }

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

    @SuppressWarnings("unchecked")
    public static final Codec<DataComponentPatch> CODEC = Codec.of(patch -> {
        Map<String, Object> out = new LinkedHashMap<>();
        for (var change : patch.changes.entrySet()) {
            String id = String.valueOf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(change.getKey()));
            DataResult<Object> value = change.getValue().isEmpty() ? DataResult.success(Map.of())
                    : ((Codec<Object>) change.getKey().codec()).write(change.getValue().get());
            if (value.error().isPresent()) return value;
            out.put(change.getValue().isEmpty() ? "!" + id : id, value.getOrThrow());
        }
        return DataResult.success(out);
    }, data -> {
        if (!(data instanceof Map<?, ?> fields)) return DataResult.error(() -> "Not a map: " + data);
        Map<DataComponentType<?>, Optional<?>> changes = new HashMap<>();
        for (var field : fields.entrySet()) {
            String key = (String) field.getKey();
            var type = BuiltInRegistries.DATA_COMPONENT_TYPE.getOptional(Identifier.parse(key.replaceFirst("^!", ""))).orElse(null);
            if (type == null) return DataResult.error(() -> "Unknown component " + key);
            DataResult<?> value = key.startsWith("!") ? DataResult.success(null) : type.codec().read(field.getValue());
            if (value.error().isPresent()) return DataResult.error(() -> value.error().get());
            changes.put(type, value.result());
        }
        return DataResult.success(new DataComponentPatch(changes));
    });

    /**
     * Sends the patch as one length-prefixed UTF-8 string holding the JSON form of CODEC, whereas
     * Minecraft writes the counts of added and removed components and their registry ids in
     * binary; decode throws through getOrThrow on bad data.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DataComponentPatch> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public DataComponentPatch decode(RegistryFriendlyByteBuf buf) { return CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(buf.readUtf())).getOrThrow(); }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, DataComponentPatch patch) { buf.writeUtf(CODEC.encodeStart(JsonOps.INSTANCE, patch).getOrThrow().toString()); }
    };

    /**
     * Extends HashMap here and has no remove, while Minecraft's builder can also mark a component
     * as removed.
     */
    public static final class Builder extends HashMap<DataComponentType<?>, Optional<?>> {
        public <T> Builder set(DataComponentType<T> type, T value) {
            put(type, Optional.of(value));
            return this;
        }

        public DataComponentPatch build() { return new DataComponentPatch(Map.copyOf(this)); }
    }
}
