// Stand-in for Fabric API; the stand-in server loads no data pack registries, so a registration is only accepted.
package net.fabricmc.fabric.api.event.registry;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public final class DynamicRegistries {
    public static <T> void registerSynced(ResourceKey<? extends Registry<T>> key, Codec<T> codec, Codec<T> networkCodec) {}
}
