// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.BlockEntity;

public class Level {
    private final Random random = new Random();
    private final HolderLookup.Provider registryAccess = new HolderLookup.Provider() {};
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Random getRandom() { return random; }

    public HolderLookup.Provider registryAccess() { return registryAccess; }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Stores by position without Minecraft's chunk, build-height or block-state checks.
     */
    public void setBlockEntity(BlockEntity blockEntity) { blockEntities.put(blockEntity.getBlockPos(), blockEntity); }
}
