package alabaster.hearthandharvest.fabric.fluids;

import alabaster.hearthandharvest.fabric.registries.DeferredHolder;
import alabaster.hearthandharvest.fabric.registries.DeferredRegister;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidConstants;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.fluid.base.FullItemFluidStorage;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;

/** NeoForge's milk fluid, which vanilla lacks; casks and kegs hold it. */
public final class MilkFluid extends Fluid {
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(Registries.FLUID, "minecraft");
    public static final DeferredHolder<MilkFluid> MILK = FLUIDS.register("milk", MilkFluid::new);

    /** A milk bucket holds one bucket of milk and leaves a bucket when emptied. */
    public static void registerBucketStorage() {
        FluidStorage.ITEM.registerForItems((stack, context) ->
                new FullItemFluidStorage(context, Items.BUCKET, FluidVariant.of(MILK.get()), FluidConstants.BUCKET), Items.MILK_BUCKET);
    }
}
