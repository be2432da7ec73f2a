/*
 * Collects named entry suppliers for a built-in registry and writes them in later, in one pass.
 * register(String, Supplier) returns a holder right away, and register(IEventBus) queues the whole
 * register. flushAll then builds and registers entries in declaration order, with registers taken
 * in queue order. A supplier may therefore read holders declared earlier in its own register or in
 * registers queued before it.
 */
package alabaster.hearthandharvest.fabric.registries;

import alabaster.hearthandharvest.fabric.eventbus.IEventBus;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;

public final class DeferredRegister<T> {
    /**
     * Shared by every register. Its order is the order of register(IEventBus) calls.
     */
    private static final List<DeferredRegister<?>> QUEUED = new ArrayList<>();

    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final List<DeferredHolder<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    /**
     * Only records the holder. Nothing is built or registered until flushAll.
     */
    public <I extends T> DeferredHolder<I> register(String name, Supplier<I> supplier) {
        DeferredHolder<I> holder = new DeferredHolder<>(Identifier.fromNamespaceAndPath(namespace, name), supplier);
        entries.add(holder);
        return holder;
    }

    public void register(IEventBus bus) {
        // The bus is not read. The register only joins the static queue.
        QUEUED.add(this);
    }

    public static void flushAll() {
        QUEUED.forEach(DeferredRegister::flush);
        // Cleared after the flush, so a later flushAll does not register the same entries again.
        QUEUED.clear();
    }

    @SuppressWarnings("unchecked")
    private void flush() {
        // Finds the target registry by the key's identifier among the built-in registries. The
        // cast to Registry<T> is unchecked.
        Registry<T> registry = (Registry<T>) BuiltInRegistries.REGISTRY.getValue(registryKey.identifier());
        entries.forEach(holder -> Registry.register(registry, holder.id, holder.create()));
    }
}
