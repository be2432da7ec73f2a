package alabaster.hearthandharvest.common.block.entity;

import alabaster.hearthandharvest.common.registry.HHModBlockEntities;
import alabaster.hearthandharvest.fabric.capabilities.RegisterCapabilitiesEvent;
import alabaster.hearthandharvest.fabric.common.extensions.IBlockEntityExtension;
import alabaster.hearthandharvest.fabric.fluids.FluidStack;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidConstants;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.fabricmc.fabric.api.transfer.v1.fluid.base.SingleFluidStorage;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Holds one fluid, saved under "fluid" as a fluid stack in millibuckets. */
public class CaskBlockEntity extends BlockEntity implements IBlockEntityExtension {
    public final SingleFluidStorage tank = SingleFluidStorage.withFixedCapacity(4 * FluidConstants.BUCKET, this::setChanged);

    public CaskBlockEntity(BlockPos pos, BlockState state) {
        super(HHModBlockEntities.CASK.get(), pos, state);
    }

    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerBlockEntity(FluidStorage.SIDED, HHModBlockEntities.CASK.get(), (cask, side) -> cask.tank);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        tag.put("fluid", FluidStack.of(tank.variant, (int) (tank.amount * 1000 / FluidConstants.BUCKET)).save(registries));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        FluidStack fluid = FluidStack.parse(registries, tag.get("fluid")).orElse(FluidStack.EMPTY);
        tank.variant = fluid.toVariant();
        tank.amount = fluid.getAmount() * FluidConstants.BUCKET / 1000;
    }
}
