// Stand-in for Fabric API's FullItemFluidStorage: an item full of a fluid that empties into another item.
package net.fabricmc.fabric.api.transfer.v1.fluid.base;

import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class FullItemFluidStorage implements Storage<FluidVariant> {
    private final ContainerItemContext context;
    private final Item fullItem;
    private final Item emptyItem;
    private final FluidVariant containedFluid;
    private final long containedAmount;

    public FullItemFluidStorage(ContainerItemContext context, Item emptyItem, FluidVariant containedFluid, long containedAmount) {
        this.context = context;
        this.fullItem = context.getItemStack().getItem();
        this.emptyItem = emptyItem;
        this.containedFluid = containedFluid;
        this.containedAmount = containedAmount;
    }

    @Override
    public long insert(FluidVariant resource, long maxAmount, Transaction transaction) {
        return 0;
    }

    /** All or nothing: the item empties only when its whole content is taken. */
    @Override
    public long extract(FluidVariant resource, long maxAmount, Transaction transaction) {
        if (context.getItemStack().getItem() != fullItem || !resource.equals(containedFluid) || maxAmount < containedAmount) return 0;
        context.exchange(new ItemStack(emptyItem), transaction);
        return containedAmount;
    }
}
