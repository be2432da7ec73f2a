/*
 * Computes the block state a tilling tool would turn the clicked block into, by walking the
 * transform list of the held item's block transformer component in order. The first transform wins
 * if its disallowed faces exclude the clicked side and its provider yields a state. In simulate
 * mode only that state is returned. Otherwise the transform's loot is also dropped on server
 * levels before returning. The method never writes the state into the level, so the caller must
 * apply it.
 */
package alabaster.hearthandharvest.fabric.common;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.BlockTransformer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

import org.jetbrains.annotations.Nullable;

/**
 * Resolves a tool-modified {@link BlockState} given a {@link BlockState}, a
 * {@link UseOnContext}, an {@link ItemAbility}, and a simulate flag.
 *
 * <p>Only the HOE_TILL path is handled: it consults the {@link BlockTransformer}
 * component attached to the held item and returns the state produced by the first
 * transform that applies to the clicked face, or null if none does.
 */
public final class ToolModifiedStates {

    private ToolModifiedStates() {}

    @Nullable
    public static BlockState getToolModifiedState(
            BlockState source, UseOnContext context, ItemAbility ability, boolean simulate) {
        // Any other ability, or a stack that fails the till check, ends at the final return null.
        if (ability == ItemAbilities.HOE_TILL && ItemAbilities.canPerformAction(context.getItemInHand(), ability)) {
            Holder<BlockTransformer> holder =
                    context.getItemInHand().get(DataComponents.BLOCK_TRANSFORMER);
            // A stack that qualifies only through the hoes tag passes the check above but has no
            // component, so it yields null here.
            if (holder == null) {
                return null;
            }
            Level level = context.getLevel();
            BlockPos pos = context.getClickedPos();
            Direction side = context.getClickedFace();
            for (BlockTransformer.BlockTransformData transform : holder.value().transforms()) {
                if (transform.disallowedFaces().contains(side)) {
                    continue;
                }
                BlockStateProvider provider = transform.blockStateProvider().value();
                // If the provider returns null for this position, the next transform is tried. The
                // level's random source is passed in, so repeated calls can produce different
                // states.
                BlockState result = provider.getOptionalState(level, level.getRandom(), pos);
                if (result == null) {
                    continue;
                }
                if (transform.updateFromNeighbors()) {
                    result = Block.updateFromNeighbourShapes(result, level, pos);
                }
                // Returning before the loot drop means a simulated query has no side effects.
                if (simulate) {
                    return result;
                }
                // Non-simulate path: drop the transform's optional loot table on the server.
                if (level instanceof ServerLevel serverLevel && transform.loot().isPresent()) {
                    // Drops are computed from the original source state and block entity. Each
                    // dropped stack is popped through the transform's drop strategy toward the
                    // clicked face.
                    Block.dropFromBlockInteractLootTable(
                            serverLevel,
                            transform.loot().get(),
                            pos,
                            source,
                            level.getBlockEntity(pos),
                            context.getItemInHand(),
                            context.getPlayer(),
                            (stackLevel, drop) ->
                                    transform.dropStrategy().pop(stackLevel, pos, side, drop));
                }
                return result;
            }
            return null;
        }
        return null;
    }
}
