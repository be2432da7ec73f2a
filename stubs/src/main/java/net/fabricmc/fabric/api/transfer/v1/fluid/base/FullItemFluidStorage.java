// Stand-in for Fabric API.
package net.fabricmc.fabric.api.transfer.v1.fluid.base;

import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.minecraft.world.item.*;

public record FullItemFluidStorage(ContainerItemContext context, Item emptyItem, FluidVariant fluid, long amount) implements Storage<FluidVariant> {
    @Override
    public long insert(FluidVariant resource, long maxAmount) { return 0; }

    @Override
    public long extract(FluidVariant resource, long maxAmount) {
        // Any item but the empty one counts as full here; Fabric API checks for the full item.
        if (context.getItemStack().getItem() == emptyItem || !resource.equals(fluid) || maxAmount < amount) return 0;
        context.exchange(new ItemStack(emptyItem));
        return amount;
    }
}
