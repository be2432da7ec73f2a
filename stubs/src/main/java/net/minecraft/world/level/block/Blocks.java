// Stand-in for Minecraft's Blocks: the vanilla blocks the mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Blocks {
    public static final Block AIR = Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace("air"), new Block());

    private Blocks() {}
}
