// Stand-in for Minecraft's Level: its block entities and random source.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

public class Level {
    private final RandomSource random = new RandomSource();
    private final HolderLookup.Provider registryAccess = new HolderLookup.Provider() {};
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public RandomSource getRandom() {
        return random;
    }

    public HolderLookup.Provider registryAccess() {
        return registryAccess;
    }

    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
    }
}
