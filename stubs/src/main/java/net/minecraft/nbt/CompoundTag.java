// Stand-in for Minecraft's CompoundTag: named tags.
package net.minecraft.nbt;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class CompoundTag implements Tag {
    /** Compound tags as they are; only NBT itself holds them. */
    @SuppressWarnings("unchecked")
    public static final Codec<CompoundTag> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encode(CompoundTag input, DynamicOps<T> ops, T prefix) {
            return ops == NbtOps.INSTANCE ? DataResult.success((T) input) : DataResult.error(() -> "Compound tags are only NBT");
        }

        @Override
        public <T> DataResult<CompoundTag> parse(DynamicOps<T> ops, T input) {
            return input instanceof CompoundTag tag ? DataResult.success(tag) : DataResult.error(() -> "Not a compound tag: " + input);
        }
    };

    final Map<String, Tag> tags = new LinkedHashMap<>();

    public void put(String name, Tag tag) {
        tags.put(name, tag);
    }

    @Nullable
    public Tag get(String name) {
        return tags.get(name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag that && tags.equals(that.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
