/*
 * Holds up to four buckets of a single fluid in a Fabric SingleFluidStorage. It converts the
 * stored droplet amount to millibuckets when the block entity is saved and back to droplets when
 * it is loaded.
 */
package alabaster.hearthandharvest.common.block.entity;

import alabaster.hearthandharvest.fabric.common.extensions.IBlockEntityExtension;
import alabaster.hearthandharvest.fabric.fluids.FluidStack;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidConstants;
import net.fabricmc.fabric.api.transfer.v1.fluid.base.SingleFluidStorage;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

/** The cask's and the keg's tank of one fluid, saved under "fluid" as a fluid stack in millibuckets. */
public abstract class TankBlockEntity extends BlockEntity implements IBlockEntityExtension {
    /**
     * Capacity is 4 * FluidConstants.BUCKET droplets. setChanged runs as the change callback, so
     * tank edits mark the block entity for saving.
     */
    public final SingleFluidStorage tank = SingleFluidStorage.withFixedCapacity(4 * FluidConstants.BUCKET, this::setChanged);

    protected TankBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // With BUCKET at 81000 droplets, a full tank of 324000 is saved as 4000. The product is
        // taken in long before the int cast, and an amount under one millibucket truncates to 0.
        tag.put("fluid", FluidStack.of(tank.variant, (int) (tank.amount * 1000 / FluidConstants.BUCKET)).save(registries));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        FluidStack fluid = FluidStack.parse(registries, tag.get("fluid")).orElse(FluidStack.EMPTY);
        tank.variant = fluid.toVariant();
        // 1000 saved millibuckets load back as one BUCKET. When parse gives no stack, EMPTY's
        // variant and amount are loaded.
        tank.amount = fluid.getAmount() * FluidConstants.BUCKET / 1000;
    }
}
