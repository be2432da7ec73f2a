// Stand-in for Minecraft's DataComponentType.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;

public final class DataComponentType<T> {
    private final Codec<T> codec;

    public DataComponentType(Codec<T> codec) { this.codec = codec; }

    public Codec<T> codec() { return codec; }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this)); }
}
