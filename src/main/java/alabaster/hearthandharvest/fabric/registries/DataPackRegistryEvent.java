/*
 * Turns a data-pack registry request into a Fabric synced dynamic registry.
 */
package alabaster.hearthandharvest.fabric.registries;

import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.event.registry.DynamicRegistries;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public final class DataPackRegistryEvent {
    private DataPackRegistryEvent() {}

    public static final class NewRegistry {
        public <T> void dataPackRegistry(ResourceKey<Registry<T>> key, Codec<T> codec, Codec<T> networkCodec) {
            // codec reads entries from data packs, and networkCodec encodes them when they are
            // sent to clients.
            DynamicRegistries.registerSynced(key, codec, networkCodec);
        }
    }
}
