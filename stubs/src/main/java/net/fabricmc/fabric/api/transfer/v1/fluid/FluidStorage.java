// Stand-in for Fabric API.
package net.fabricmc.fabric.api.transfer.v1.fluid;

import net.fabricmc.fabric.api.lookup.v1.block.BlockApiLookup;
import net.fabricmc.fabric.api.lookup.v1.item.ItemApiLookup;
import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.minecraft.core.Direction;

public final class FluidStorage {
    public static final BlockApiLookup<Storage<FluidVariant>, Direction> SIDED = new BlockApiLookup<>();
    public static final ItemApiLookup<Storage<FluidVariant>, ContainerItemContext> ITEM = new ItemApiLookup<>();
}
