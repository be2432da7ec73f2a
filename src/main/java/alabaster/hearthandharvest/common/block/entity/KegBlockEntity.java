/*
 * A tank block entity built with the keg type. Its static hook registers the inherited tank as the
 * Fabric sided fluid storage for keg block entities.
 */
package alabaster.hearthandharvest.common.block.entity;

import alabaster.hearthandharvest.common.registry.HHModBlockEntities;
import alabaster.hearthandharvest.fabric.capabilities.RegisterCapabilitiesEvent;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class KegBlockEntity extends TankBlockEntity {
    public KegBlockEntity(BlockPos pos, BlockState state) {
        super(HHModBlockEntities.KEG.get(), pos, state);
    }

    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The side argument is unused, so every face of a keg reaches one tank.
        event.registerBlockEntity(FluidStorage.SIDED, HHModBlockEntities.KEG.get(), (keg, side) -> keg.tank);
    }
}
