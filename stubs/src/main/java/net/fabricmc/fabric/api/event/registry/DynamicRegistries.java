// Stand-in for Fabric API's DynamicRegistries.
package net.fabricmc.fabric.api.event.registry;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public final class DynamicRegistries {
    private static final Map<ResourceKey<?>, Codec<?>> SYNCED = new LinkedHashMap<>();

    public static <T> void registerSynced(ResourceKey<? extends Registry<T>> key, Codec<T> codec, Codec<T> networkCodec) {
        if (SYNCED.putIfAbsent(key, codec) != null) throw new IllegalStateException("Dynamic registry " + key + " is already registered");
    }

    public static Map<ResourceKey<?>, Codec<?>> syncedRegistries() { return Map.copyOf(SYNCED); }
}
