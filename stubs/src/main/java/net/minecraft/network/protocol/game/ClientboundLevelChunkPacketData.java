// Stand-in for Minecraft's chunk packet data: the block entity tags a chunk packet carries.
package net.minecraft.network.protocol.game;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.jetbrains.annotations.Nullable;

public record ClientboundLevelChunkPacketData(List<BlockEntityInfo> blockEntities) {
    /** A block entity at a position inside the chunk. */
    public record BlockEntityInfo(int x, int y, int z, BlockEntityType<?> type, @Nullable CompoundTag tag) {}

    public void forEachBlockEntityTag(int chunkX, int chunkZ, BlockEntityTagOutput output) {
        for (BlockEntityInfo info : blockEntities) {
            output.accept(new BlockPos(chunkX * 16 + info.x(), info.y(), chunkZ * 16 + info.z()), info.type(), info.tag());
        }
    }

    public interface BlockEntityTagOutput {
        void accept(BlockPos pos, BlockEntityType<?> type, @Nullable CompoundTag tag);
    }
}
