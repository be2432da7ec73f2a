/*
 * Holds one registry entry's id and the supplier that builds it. The value exists only after the
 * owning DeferredRegister calls create during its flush.
 */
package alabaster.hearthandharvest.fabric.registries;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;

public final class DeferredHolder<T> {
    final Identifier id;
    private final Supplier<T> supplier;
    private T value;

    DeferredHolder(Identifier id, Supplier<T> supplier) {
        this.id = id;
        this.supplier = supplier;
    }

    public T get() {
        // Calling get before create throws instead of returning null.
        if (value == null) throw new IllegalStateException(id + " is not registered yet");
        return value;
    }

    T create() {
        // Each call runs the supplier again and replaces value, so it must run once, at flush.
        value = supplier.get();
        return value;
    }
}
