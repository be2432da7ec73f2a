// Stand-in for Minecraft.
package net.minecraft.core.component;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.storage.loot.LootTable;

public record BlockTransformer(List<BlockTransformData> transforms) {
    public record BlockTransformData(Set<Direction> disallowedFaces, Holder<BlockStateProvider> blockStateProvider,
                                     boolean updateFromNeighbors, Optional<ResourceKey<LootTable>> loot, DropStrategy dropStrategy) {}

    public interface DropStrategy {
        void pop(Level level, BlockPos pos, Direction side, ItemStack stack);
    }
}
