// Stand-in for Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.core.Holder;

public class Fluid {
    private final Holder.Reference<Fluid> builtInRegistryHolder = new Holder.Reference<>(null, this);

    public Holder.Reference<Fluid> builtInRegistryHolder() { return builtInRegistryHolder; }
}
