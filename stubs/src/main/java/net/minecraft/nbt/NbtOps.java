// Stand-in for Minecraft, for the compound, int and string tags used here.
package net.minecraft.nbt;

import com.mojang.serialization.DynamicOps;

import java.util.*;

public final class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    private record IntTag(int value) implements Tag {}

    private record StringTag(String value) implements Tag {}

    @Override
    public Tag create(Object data) {
        // Values other than maps and Integers are cast to String, so other types throw, unlike
        // Minecraft's ops.
        if (!(data instanceof Map<?, ?> map)) return data instanceof Integer i ? new IntTag(i) : new StringTag((String) data);
        CompoundTag tag = new CompoundTag();
        map.forEach((key, value) -> tag.put((String) key, create(value)));
        return tag;
    }

    @Override
    public Object read(Tag value) {
        if (value instanceof IntTag tag) return tag.value();
        if (value instanceof StringTag tag) return tag.value();
        if (!(value instanceof CompoundTag tag)) return null;
        Map<String, Object> map = new LinkedHashMap<>();
        tag.tags.forEach((key, child) -> map.put(key, read(child)));
        return map;
    }
}
