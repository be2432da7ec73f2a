/*
 * Wraps a block break as a record of the level, the position, the broken block's state and the
 * player.
 */
package alabaster.hearthandharvest.fabric.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockEvent {
    private BlockEvent() {}

    public record BreakEvent(Level level, BlockPos pos, BlockState state, Player player) {}
}
