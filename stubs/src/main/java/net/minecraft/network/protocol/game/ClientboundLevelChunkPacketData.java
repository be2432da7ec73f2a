// Stand-in for Minecraft's chunk packet data: the block entity tags a chunk packet carries, by position in the level.
package net.minecraft.network.protocol.game;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;

public record ClientboundLevelChunkPacketData(List<BlockEntityInfo> blockEntities) {
    public record BlockEntityInfo(BlockPos pos, BlockEntityType<?> type, CompoundTag tag) {}

    public void forEachBlockEntityTag(int chunkX, int chunkZ, BlockEntityTagOutput output) {
        blockEntities.forEach(info -> output.accept(info.pos(), info.type(), info.tag()));
    }

    public interface BlockEntityTagOutput {
        void accept(BlockPos pos, BlockEntityType<?> type, CompoundTag tag);
    }
}
