// Stand-in for Minecraft.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

/**
 * No network codec here, unlike Minecraft's component types.
 */
public final class DataComponentType<T> {
    private final Codec<T> codec;

    public DataComponentType(Codec<T> codec) { this.codec = codec; }

    public Codec<T> codec() { return codec; }
}
