/*
 * Lets a caller widen an existing block entity type to accept more blocks.
 */
package alabaster.hearthandharvest.fabric.event;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BlockEntityTypeAddBlocksEvent {
    public void modify(BlockEntityType<?> type, Block... blocks) {
        // Passing no blocks leaves the type unchanged.
        for (Block block : blocks) type.addSupportedBlock(block);
    }
}
