// Stand-in for Minecraft.
package net.minecraft.core;

import com.mojang.serialization.*;

import java.util.*;
import java.util.function.Function;

import net.minecraft.resources.*;

public final class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final List<T> byInt = new ArrayList<>();
    private final Identifier defaultId;
    private final Function<T, Holder.Reference<T>> intrusiveHolder;

    public Registry(ResourceKey<? extends Registry<T>> key, Identifier defaultId, Function<T, Holder.Reference<T>> intrusiveHolder) {
        this.key = key;
        this.defaultId = defaultId;
        this.intrusiveHolder = intrusiveHolder;
    }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        // Registration never fails for lateness here, unlike the game's registries, which reject
        // additions once frozen.
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id);
        Holder.Reference<V> holder = registry.intrusiveHolder != null ? registry.intrusiveHolder.apply(value) : new Holder.Reference<>(null, value);
        holder.key = ResourceKey.create(registry.key, id);
        registry.byId.put(id, holder);
        registry.byValue.put(value, holder);
        registry.byInt.add(value);
        return value;
    }

    public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(byId.get(id)); }

    public Optional<T> getOptional(Identifier id) { return get(id).map(Holder.Reference::value); }

    public T getValue(Identifier id) { return getOptional(id).orElseGet(() -> defaultId == null ? null : byId.get(defaultId).value()); }

    public T getValue(ResourceKey<T> key) { return getValue(key.identifier()); }

    public Identifier getKey(T value) { return byValue.containsKey(value) ? byValue.get(value).key.identifier() : null; }

    public boolean containsKey(Identifier id) { return byId.containsKey(id); }

    public int getId(T value) { return byInt.indexOf(value); }

    public T byId(int id) { return id >= 0 && id < byInt.size() ? byInt.get(id) : null; }

    public Codec<T> byNameCodec() { return holderByNameCodec().xmap(Holder::value, value -> byValue.get(value)); }

    public Codec<Holder<T>> holderByNameCodec() {
        return Identifier.CODEC.flatXmap(id -> get(id).<DataResult<Holder<T>>>map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown id " + id)),
                holder -> holder instanceof Holder.Reference<T> reference && reference.key != null
                        ? DataResult.success(reference.key.identifier()) : DataResult.error(() -> "Unregistered value " + holder.value()));
    }

    @Override
    public Iterator<T> iterator() { return List.copyOf(byInt).iterator(); }
}
