package alabaster.hearthandharvest.fabric.event;

import alabaster.hearthandharvest.fabric.event.entity.player.PlayerInteractEvent;
import alabaster.hearthandharvest.fabric.event.level.*;
import alabaster.hearthandharvest.fabric.event.tick.LevelTickEvent;

public final class HHEvents {
    private HHEvents() {}

    public static void levelTickPost(LevelTickEvent.Post event) {
        // This code base has no per-tick work.
    }

    public static void chunkLoad(ChunkEvent.Load event) {
        // This code base has no chunk load work.
    }

    public static void blockBreak(BlockEvent.BreakEvent event) {
        // This code base has no block break work.
    }

    /** True when the click is handled here; this code base has no handler that takes it. */
    public static boolean rightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        return false;
    }
}
