package alabaster.hearthandharvest.fabric.event;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** NeoForge's event for letting more blocks hold an existing block entity type. */
public final class BlockEntityTypeAddBlocksEvent {
    public void modify(BlockEntityType<?> type, Block... blocks) {
        for (Block block : blocks) type.addSupportedBlock(block);
    }
}
