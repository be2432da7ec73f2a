// Stand-in for Fabric API.
package net.fabricmc.fabric.api.transfer.v1.fluid;

import java.util.*;
import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.material.Fluid;

public final class FluidVariantAttributes {
    private static final Map<Fluid, Function<FluidVariant, Component>> HANDLERS = new HashMap<>();

    public static void register(Fluid fluid, Function<FluidVariant, Component> handler) { HANDLERS.put(fluid, handler); }

    public static Component getName(FluidVariant variant) {
        Function<FluidVariant, Component> handler = HANDLERS.get(variant.getFluid());
        // Unhandled fluids get their id as a translation key here; Fabric API uses the fluid's
        // block name.
        return handler != null ? handler.apply(variant) : Component.translatable(String.valueOf(BuiltInRegistries.FLUID.getKey(variant.getFluid())));
    }
}
