/*
 * An end-of-tick event record that holds the level that ticked.
 */
package alabaster.hearthandharvest.fabric.event.tick;

import net.minecraft.world.level.Level;

public final class LevelTickEvent {
    private LevelTickEvent() {}

    public record Post(Level level) {}
}
