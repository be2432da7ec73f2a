package alabaster.hearthandharvest.fabric.registries.datamaps;

import com.mojang.serialization.Codec;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * NeoForge's data map type: values of type T for entries of registry R, read from
 * {@code data/<namespace>/data_maps/<registry>/<type>.json} by {@link DataMapLoader}.
 */
public final class DataMapType<R, T> {
    private final Identifier id;
    private final ResourceKey<Registry<R>> registryKey;
    private final Codec<T> codec;
    private Map<ResourceKey<R>, T> values = Map.of();

    private DataMapType(Identifier id, ResourceKey<Registry<R>> registryKey, Codec<T> codec) {
        this.id = id;
        this.registryKey = registryKey;
        this.codec = codec;
    }

    public static <R, T> Builder<R, T> builder(Identifier id, ResourceKey<Registry<R>> registryKey, Codec<T> codec) {
        return new Builder<>(new DataMapType<>(id, registryKey, codec));
    }

    public Identifier id() {
        return id;
    }

    public ResourceKey<Registry<R>> registryKey() {
        return registryKey;
    }

    Codec<T> codec() {
        return codec;
    }

    /** The values as last loaded. */
    public Map<ResourceKey<R>, T> values() {
        return values;
    }

    void setValues(Map<ResourceKey<R>, T> values) {
        this.values = values;
    }

    public static final class Builder<R, T> {
        private final DataMapType<R, T> type;

        private Builder(DataMapType<R, T> type) {
            this.type = type;
        }

        /** Data maps are not sent to clients on Fabric, so the sync settings are not kept. */
        public Builder<R, T> synced(Codec<T> networkCodec, boolean mandatory) {
            return this;
        }

        public DataMapType<R, T> build() {
            return type;
        }
    }
}
