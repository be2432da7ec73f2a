package alabaster.hearthandharvest.fabric.registries.datamaps;

import com.mojang.serialization.Codec;

import java.util.*;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

/** NeoForge's data map type, which is its own builder: values as {@link DataMapLoader} last loaded them. */
public record DataMapType<R, T>(Identifier id, ResourceKey<Registry<R>> registryKey, Codec<T> codec, Map<ResourceKey<R>, T> values) {
    public static <R, T> DataMapType<R, T> builder(Identifier id, ResourceKey<Registry<R>> registryKey, Codec<T> codec) {
        return new DataMapType<>(id, registryKey, codec, new LinkedHashMap<>());
    }

    /** Data maps are not sent to clients on Fabric, so the sync settings are not kept. */
    public DataMapType<R, T> synced(Codec<T> networkCodec, boolean mandatory) {
        return this;
    }

    public DataMapType<R, T> build() {
        return this;
    }
}
