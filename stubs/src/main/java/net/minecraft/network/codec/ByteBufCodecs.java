// Stand-in for Minecraft.
package net.minecraft.network.codec;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceKey;

public final class ByteBufCodecs {
    public static final StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT = new StreamCodec<>() {
        @Override
        public Integer decode(RegistryFriendlyByteBuf buf) { return buf.readVarInt(); }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, Integer value) { buf.writeVarInt(value); }
    };

    @SuppressWarnings("unchecked")
    public static <T> StreamCodec<RegistryFriendlyByteBuf, Holder<T>> holderRegistry(ResourceKey<? extends Registry<T>> key) {
        // Fetched once from the built-in registries when the codec is made; Minecraft's takes it
        // from each buffer's registry access.
        Registry<T> registry = (Registry<T>) BuiltInRegistries.REGISTRY.getValue(key.identifier());
        return new StreamCodec<>() {
            @Override
            public Holder<T> decode(RegistryFriendlyByteBuf buf) { return registry.get(registry.getKey(registry.byId(buf.readVarInt()))).orElseThrow(); }

            @Override
            public void encode(RegistryFriendlyByteBuf buf, Holder<T> holder) { buf.writeVarInt(registry.getId(holder.value())); }
        };
    }
}
