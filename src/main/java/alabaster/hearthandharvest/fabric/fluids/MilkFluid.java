/*
 * Registers a milk fluid and lets a milk bucket serve as a full milk storage in Fabric's transfer
 * API, holding exactly one bucket.
 */
package alabaster.hearthandharvest.fabric.fluids;

import alabaster.hearthandharvest.fabric.registries.*;

import net.fabricmc.fabric.api.transfer.v1.fluid.*;
import net.fabricmc.fabric.api.transfer.v1.fluid.base.FullItemFluidStorage;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;

public final class MilkFluid extends Fluid {
    /**
     * The namespace is minecraft rather than the mod id, so the fluid registers as minecraft:milk.
     */
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(Registries.FLUID, "minecraft");
    public static final DeferredHolder<MilkFluid> MILK = FLUIDS.register("milk", MilkFluid::new);

    /** A milk bucket holds one bucket of milk and leaves a bucket when emptied. */
    public static void registerBucketStorage() {
        // MILK.get() runs on each lookup, not at registration. Lookups therefore throw until the
        // fluid register is flushed, while registering this is allowed earlier.
        FluidStorage.ITEM.registerForItems((stack, context) ->
                new FullItemFluidStorage(context, Items.BUCKET, FluidVariant.of(MILK.get()), FluidConstants.BUCKET), Items.MILK_BUCKET);
    }
}
