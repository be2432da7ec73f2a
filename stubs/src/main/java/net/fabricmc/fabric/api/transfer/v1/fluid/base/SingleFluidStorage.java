// Stand-in for Fabric API.
package net.fabricmc.fabric.api.transfer.v1.fluid.base;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;

public final class SingleFluidStorage implements Storage<FluidVariant> {
    public FluidVariant variant = FluidVariant.blank();
    public long amount;
    private final long capacity;
    private final Runnable onChange;

    private SingleFluidStorage(long capacity, Runnable onChange) {
        this.capacity = capacity;
        this.onChange = onChange;
    }

    public static SingleFluidStorage withFixedCapacity(long capacity, Runnable onChange) { return new SingleFluidStorage(capacity, onChange); }

    @Override
    public long insert(FluidVariant resource, long maxAmount) {
        // Blank input gives 0 here; Fabric API throws.
        if (resource.isBlank() || !(variant.isBlank() || variant.equals(resource))) return 0;
        long inserted = Math.min(maxAmount, capacity - amount);
        variant = resource;
        amount += inserted;
        // Runs even if nothing moved; Fabric API calls it only after a committed change.
        onChange.run();
        return inserted;
    }

    @Override
    public long extract(FluidVariant resource, long maxAmount) {
        if (resource.isBlank() || !variant.equals(resource)) return 0;
        long extracted = Math.min(maxAmount, amount);
        amount -= extracted;
        if (amount == 0) variant = FluidVariant.blank();
        onChange.run();
        return extracted;
    }
}
