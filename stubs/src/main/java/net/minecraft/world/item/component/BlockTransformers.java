// Stand-in for Minecraft.
package net.minecraft.world.item.component;

import net.minecraft.core.component.BlockTransformer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public final class BlockTransformers {
    public static final ResourceKey<BlockTransformer> AXE = ResourceKey.create(Registries.BLOCK_TRANSFORMER, Identifier.withDefaultNamespace("axe"));
    public static final ResourceKey<BlockTransformer> HOE = ResourceKey.create(Registries.BLOCK_TRANSFORMER, Identifier.withDefaultNamespace("hoe"));
}
