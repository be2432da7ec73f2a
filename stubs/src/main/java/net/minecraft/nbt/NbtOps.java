// Stand-in for Minecraft's NbtOps.
package net.minecraft.nbt;

import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    @Override
    public Tag create(Object data) {
        if (data instanceof Map<?, ?> map) {
            CompoundTag tag = new CompoundTag();
            map.forEach((key, value) -> tag.put((String) key, create(value)));
            return tag;
        }
        if (data instanceof List<?> list) {
            ListTag tag = new ListTag();
            list.forEach(value -> tag.add(create(value)));
            return tag;
        }
        if (data instanceof Integer i) return new IntTag(i);
        return data instanceof Number n ? new DoubleTag(n.doubleValue()) : new StringTag((String) data);
    }

    @Override
    public Object read(Tag value) {
        if (value instanceof CompoundTag tag) {
            Map<String, Object> map = new LinkedHashMap<>();
            tag.tags.forEach((key, child) -> map.put(key, read(child)));
            return map;
        }
        if (value instanceof ListTag tag) return tag.stream().map(this::read).toList();
        if (value instanceof IntTag tag) return tag.value();
        if (value instanceof DoubleTag tag) return tag.value();
        return value instanceof StringTag tag ? tag.value() : null;
    }
}
