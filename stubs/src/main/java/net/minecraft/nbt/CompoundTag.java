// Stand-in for Minecraft.
package net.minecraft.nbt;

import com.mojang.serialization.*;

import java.util.*;

public final class CompoundTag implements Tag {
    public static final Codec<CompoundTag> CODEC = Codec.of(tag -> DataResult.success(NbtOps.INSTANCE.read(tag)),
            data -> data instanceof Map<?, ?> ? DataResult.success((CompoundTag) NbtOps.INSTANCE.create(data)) : DataResult.error(() -> "Not a map: " + data));

    final Map<String, Tag> tags = new LinkedHashMap<>();

    public void put(String name, Tag tag) { tags.put(name, tag); }

    public Tag get(String name) { return tags.get(name); }
}
