// Stand-in for Minecraft; the client is not rebuilt, so no tags come in here.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ClientboundLevelChunkPacketData {
    public void forEachBlockEntityTag(int chunkX, int chunkZ, BlockEntityTagOutput output) {}

    public interface BlockEntityTagOutput {
        void accept(BlockPos pos, BlockEntityType<?> type, CompoundTag tag);
    }
}
