/*
 * A tank block entity built with the cask type. Its static hook makes the inherited tank the
 * Fabric sided fluid storage of every cask block entity.
 */
package alabaster.hearthandharvest.common.block.entity;

import alabaster.hearthandharvest.common.registry.HHModBlockEntities;
import alabaster.hearthandharvest.fabric.capabilities.RegisterCapabilitiesEvent;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CaskBlockEntity extends TankBlockEntity {
    public CaskBlockEntity(BlockPos pos, BlockState state) {
        super(HHModBlockEntities.CASK.get(), pos, state);
    }

    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The side argument is ignored, so every face reaches the same tank.
        event.registerBlockEntity(FluidStorage.SIDED, HHModBlockEntities.CASK.get(), (cask, side) -> cask.tank);
    }
}
