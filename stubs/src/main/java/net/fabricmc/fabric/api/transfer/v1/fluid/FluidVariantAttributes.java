// Stand-in for Fabric API's FluidVariantAttributes.
package net.fabricmc.fabric.api.transfer.v1.fluid;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.material.Fluid;

public final class FluidVariantAttributes {
    private static final Map<Fluid, FluidVariantAttributeHandler> HANDLERS = new HashMap<>();

    public static void register(Fluid fluid, FluidVariantAttributeHandler handler) {
        HANDLERS.put(fluid, handler);
    }

    /** Without a handler, the name of the fluid's block. */
    public static Component getName(FluidVariant variant) {
        FluidVariantAttributeHandler handler = HANDLERS.get(variant.getFluid());
        if (handler != null) return handler.getName(variant);
        Identifier id = BuiltInRegistries.FLUID.getKey(variant.getFluid());
        return Component.translatable("block." + id.getNamespace() + "." + id.getPath());
    }
}
