// Stand-in for Fabric API's FluidVariantAttributeHandler.
package net.fabricmc.fabric.api.transfer.v1.fluid;

import net.minecraft.network.chat.Component;

public interface FluidVariantAttributeHandler {
    Component getName(FluidVariant variant);
}
