/*
 * Names the registry whose data maps were just loaded; ifRegistry passes the matching built-in
 * registry to a consumer and does nothing for any other key.
 */
package alabaster.hearthandharvest.fabric.registries.datamaps;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public record DataMapsUpdatedEvent(ResourceKey<?> registryKey) {
    @SuppressWarnings("unchecked")
    public <T> void ifRegistry(ResourceKey<Registry<T>> key, Consumer<Registry<T>> consumer) {
        if (registryKey.equals(key)) consumer.accept((Registry<T>) BuiltInRegistries.REGISTRY.getValue(key.identifier()));
    }
}
