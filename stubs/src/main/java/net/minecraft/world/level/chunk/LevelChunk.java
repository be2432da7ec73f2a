// Stand-in for Minecraft's LevelChunk, as far as the client's chunk packet handling goes.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundLevelChunkPacketData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public record LevelChunk(Level getLevel) {
    /** Block entities are not created here: the level's block entity, whatever the type. */
    public BlockEntity getBlockEntity(BlockPos pos, EntityCreationType type) { return getLevel.getBlockEntity(pos); }

    public void replaceWithPacketData(ClientboundLevelChunkPacketData data) {
        data.forEachBlockEntityTag(0, 0, (pos, type, tag) -> {
            BlockEntity blockEntity = getBlockEntity(pos, EntityCreationType.IMMEDIATE);
            if (blockEntity != null && tag != null && blockEntity.getType() == type) blockEntity.loadWithComponents(tag, getLevel.registryAccess());
        });
    }

    public enum EntityCreationType {
        IMMEDIATE, QUEUED, CHECK
    }
}
