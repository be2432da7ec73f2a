/*
 * Declares four blocks in a deferred register for the block registry under the mod id. Each holder
 * stays empty until flushAll builds it, and the item and block entity registers read these holders
 * from their suppliers.
 */
package alabaster.hearthandharvest.common.registry;

import alabaster.hearthandharvest.HearthAndHarvest;
import alabaster.hearthandharvest.fabric.registries.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;

public final class HHModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, HearthAndHarvest.MODID);

    public static final DeferredHolder<Block> TRELLIS = BLOCKS.register("trellis", Block::new);
    public static final DeferredHolder<Block> CASK = BLOCKS.register("cask", Block::new);
    public static final DeferredHolder<Block> KEG = BLOCKS.register("keg", Block::new);
    public static final DeferredHolder<Block> CABINET = BLOCKS.register("cabinet", Block::new);

    private HHModBlocks() {}
}
