// Stand-in for Fabric API's SingleFluidStorage: one fluid up to a capacity, in droplets.
package net.fabricmc.fabric.api.transfer.v1.fluid.base;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;

public final class SingleFluidStorage implements Storage<FluidVariant> {
    public FluidVariant variant = FluidVariant.blank();
    public long amount;
    private final long capacity;
    private final Runnable onChange;

    private SingleFluidStorage(long capacity, Runnable onChange) {
        this.capacity = capacity;
        this.onChange = onChange;
    }

    public static SingleFluidStorage withFixedCapacity(long capacity, Runnable onChange) {
        return new SingleFluidStorage(capacity, onChange);
    }

    @Override
    public long insert(FluidVariant resource, long maxAmount, Transaction transaction) {
        if (resource.isBlank() || !(variant.isBlank() || variant.equals(resource))) return 0;
        long inserted = Math.min(maxAmount, capacity - amount);
        if (inserted > 0) {
            snapshot(transaction);
            variant = resource;
            amount += inserted;
        }
        return inserted;
    }

    @Override
    public long extract(FluidVariant resource, long maxAmount, Transaction transaction) {
        if (resource.isBlank() || !variant.equals(resource)) return 0;
        long extracted = Math.min(maxAmount, amount);
        if (extracted > 0) {
            snapshot(transaction);
            amount -= extracted;
            if (amount == 0) variant = FluidVariant.blank();
        }
        return extracted;
    }

    private void snapshot(Transaction transaction) {
        FluidVariant oldVariant = variant;
        long oldAmount = amount;
        transaction.addCloseCallback(committed -> {
            if (committed) {
                onChange.run();
            } else {
                variant = oldVariant;
                amount = oldAmount;
            }
        });
    }
}
