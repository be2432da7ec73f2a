// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundLevelChunkPacketData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public record LevelChunk(Level getLevel) {
    public BlockEntity getBlockEntity(BlockPos pos, EntityCreationType type) { return getLevel.getBlockEntity(pos); }

    /**
     * Stub only reloads block entity tags; Minecraft also rebuilds the chunk's block sections.
     */
    public void replaceWithPacketData(ClientboundLevelChunkPacketData data) {
        data.forEachBlockEntityTag(0, 0, (pos, type, tag) -> getBlockEntity(pos, EntityCreationType.IMMEDIATE).loadWithComponents(tag, getLevel.registryAccess()));
    }

    public enum EntityCreationType {
        IMMEDIATE, QUEUED, CHECK
    }
}
