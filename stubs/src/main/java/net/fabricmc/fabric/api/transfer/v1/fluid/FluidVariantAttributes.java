// Stand-in for Fabric API's FluidVariantAttributes.
package net.fabricmc.fabric.api.transfer.v1.fluid;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.material.Fluid;

public final class FluidVariantAttributes {
    private static final Map<Fluid, FluidVariantAttributeHandler> HANDLERS = new HashMap<>();

    public static void register(Fluid fluid, FluidVariantAttributeHandler handler) { HANDLERS.put(fluid, handler); }

    /** Without a handler, the fluid's id names it. */
    public static Component getName(FluidVariant variant) {
        FluidVariantAttributeHandler handler = HANDLERS.get(variant.getFluid());
        return handler != null ? handler.getName(variant) : Component.translatable(String.valueOf(BuiltInRegistries.FLUID.getKey(variant.getFluid())));
    }
}
