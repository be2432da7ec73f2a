// Stand-in for Fabric API's DynamicRegistries: the data pack registries mods add, with their codecs.
package net.fabricmc.fabric.api.event.registry;

import com.mojang.serialization.Codec;

import java.util.*;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public final class DynamicRegistries {
    public static final Map<ResourceKey<?>, Codec<?>> SYNCED = new LinkedHashMap<>();

    public static <T> void registerSynced(ResourceKey<? extends Registry<T>> key, Codec<T> codec, Codec<T> networkCodec) {
        if (SYNCED.putIfAbsent(key, codec) != null) throw new IllegalStateException(key + " is already registered");
    }
}
