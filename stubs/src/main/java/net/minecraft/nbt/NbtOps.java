// Stand-in for Minecraft's NbtOps: codecs over NBT tags.
package net.minecraft.nbt;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    /** Stands for "no value yet", as vanilla's end tag does. */
    private static final Tag EMPTY = new Tag() {};

    private NbtOps() {}

    @Override
    public Tag empty() {
        return EMPTY;
    }

    @Override
    public Tag createNumeric(Number value) {
        return value instanceof Integer i ? new IntTag(i) : new DoubleTag(value.doubleValue());
    }

    @Override
    public DataResult<Number> getNumberValue(Tag input) {
        if (input instanceof IntTag tag) return DataResult.success(tag.value());
        if (input instanceof DoubleTag tag) return DataResult.success(tag.value());
        return DataResult.error(() -> "Not a number: " + input);
    }

    @Override
    public Tag createString(String value) {
        return new StringTag(value);
    }

    @Override
    public DataResult<String> getStringValue(Tag input) {
        return input instanceof StringTag tag ? DataResult.success(tag.value()) : DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public Tag createList(List<Tag> values) {
        ListTag list = new ListTag();
        list.addAll(values);
        return list;
    }

    @Override
    public DataResult<List<Tag>> getList(Tag input) {
        return input instanceof ListTag list ? DataResult.success(list) : DataResult.error(() -> "Not a list: " + input);
    }

    @Override
    public DataResult<Map<String, Tag>> getMap(Tag input) {
        return input instanceof CompoundTag tag ? DataResult.success(new LinkedHashMap<>(tag.tags)) : DataResult.error(() -> "Not a compound: " + input);
    }

    @Override
    public DataResult<Tag> mergeToMap(Tag prefix, Map<String, Tag> fields) {
        if (prefix != EMPTY && !(prefix instanceof CompoundTag)) return DataResult.error(() -> "Not a compound: " + prefix);
        CompoundTag out = new CompoundTag();
        if (prefix instanceof CompoundTag tag) out.tags.putAll(tag.tags);
        out.tags.putAll(fields);
        return DataResult.success(out);
    }
}
