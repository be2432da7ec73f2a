// Stand-in for Minecraft's LevelChunk: its block entities and its client packet handling.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundLevelChunkPacketData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LevelChunk {
    private final Level level;
    private final int x;
    private final int z;

    public LevelChunk(Level level, int x, int z) {
        this.level = level;
        this.x = x;
        this.z = z;
    }

    public Level getLevel() {
        return level;
    }

    /** Block entity creation is not rebuilt here: the level's block entity, whatever the type. */
    public BlockEntity getBlockEntity(BlockPos pos, EntityCreationType type) {
        return level.getBlockEntity(pos);
    }

    public void replaceWithPacketData(ClientboundLevelChunkPacketData data) {
        data.forEachBlockEntityTag(x, z, (pos, type, tag) -> {
            BlockEntity blockEntity = getBlockEntity(pos, EntityCreationType.IMMEDIATE);
            if (blockEntity != null && tag != null && blockEntity.getType() == type) {
                blockEntity.loadWithComponents(tag, level.registryAccess());
            }
        });
    }

    public enum EntityCreationType {
        IMMEDIATE, QUEUED, CHECK
    }
}
