/*
 * Carries a right-click on a block: the player, the hand used, the clicked position and the hit
 * result.
 */
package alabaster.hearthandharvest.fabric.event.entity.player;

import alabaster.hearthandharvest.fabric.common.util.TriState;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;

public final class PlayerInteractEvent {
    private PlayerInteractEvent() {}

    public record RightClickBlock(Player player, InteractionHand hand, BlockPos pos, BlockHitResult hitVec) {
        /**
         * Always PASS, since the record has no field that could hold another result.
         */
        public InteractionResult getCancellationResult() {
            return InteractionResult.PASS;
        }

        /**
         * Always DEFAULT, since no field of the record can change it.
         */
        public TriState getUseItem() {
            return TriState.DEFAULT;
        }
    }
}
