/*
 * Builds display names for fluids from their registry ids and hands those names to Fabric's fluid
 * variant attributes.
 */
package alabaster.hearthandharvest.fabric.fluids;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariantAttributes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.material.Fluid;

public record FluidType(String descriptionId) {
    public static FluidType of(Fluid fluid) {
        Identifier id = BuiltInRegistries.FLUID.getKey(fluid);
        // For example, minecraft:water gives the translation key fluid_type.minecraft.water.
        return new FluidType("fluid_type." + id.getNamespace() + "." + id.getPath());
    }

    public Component getDescription() {
        return Component.translatable(descriptionId);
    }

    /** Names every registered fluid after its type in Fabric's transfer API. */
    public static void registerFabricAttributes() {
        for (Fluid fluid : BuiltInRegistries.FLUID) {
            // Only fluids registered at the time of the call get a name handler, so this must run
            // after the fluid register is flushed.
            FluidVariantAttributes.register(fluid, variant -> of(variant.getFluid()).getDescription());
        }
    }
}
