/*
 * A chunk-load event record that holds the level and the loaded chunk.
 */
package alabaster.hearthandharvest.fabric.event.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

public final class ChunkEvent {
    private ChunkEvent() {}

    public record Load(Level level, LevelChunk chunk) {}
}
