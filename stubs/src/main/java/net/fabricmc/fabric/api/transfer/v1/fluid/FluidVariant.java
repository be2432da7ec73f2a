// Stand-in for Fabric API.
package net.fabricmc.fabric.api.transfer.v1.fluid;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.world.level.material.*;

public record FluidVariant(Fluid fluid, DataComponentPatch components) {
    public static FluidVariant of(Fluid fluid) { return of(fluid, DataComponentPatch.EMPTY); }

    /**
     * The stub does not check that the fluid is a source; Fabric API rejects flowing fluids.
     */
    public static FluidVariant of(Fluid fluid, DataComponentPatch components) { return new FluidVariant(fluid, components); }

    public static FluidVariant blank() { return of(Fluids.EMPTY); }

    public boolean isBlank() { return fluid == Fluids.EMPTY; }

    public Fluid getFluid() { return fluid; }

    public DataComponentPatch getComponentsPatch() { return components; }
}
