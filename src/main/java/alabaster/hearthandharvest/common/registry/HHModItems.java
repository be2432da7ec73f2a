/*
 * Declares the items in a deferred register: a fuel item, a fuel block item for the trellis, and
 * plain block items for the cask, keg and cabinet. Every block item supplier calls a block
 * holder's get, which throws unless the block register flushed first.
 */
package alabaster.hearthandharvest.common.registry;

import alabaster.hearthandharvest.HearthAndHarvest;
import alabaster.hearthandharvest.common.item.*;
import alabaster.hearthandharvest.fabric.registries.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.*;

public final class HHModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, HearthAndHarvest.MODID);

    public static final DeferredHolder<ManureItem> MANURE = ITEMS.register("manure", () -> new ManureItem(new Item.Properties()));
    /**
     * Placing this item sets HHModBlocks.TRELLIS.
     */
    public static final DeferredHolder<TrellisBlockItem> TRELLIS = ITEMS.register("trellis",
            () -> new TrellisBlockItem(HHModBlocks.TRELLIS.get(), new Item.Properties()));
    public static final DeferredHolder<BlockItem> CASK = ITEMS.register("cask", () -> new BlockItem(HHModBlocks.CASK.get(), new Item.Properties()));
    public static final DeferredHolder<BlockItem> KEG = ITEMS.register("keg", () -> new BlockItem(HHModBlocks.KEG.get(), new Item.Properties()));
    public static final DeferredHolder<BlockItem> CABINET = ITEMS.register("cabinet", () -> new BlockItem(HHModBlocks.CABINET.get(), new Item.Properties()));

    private HHModItems() {}
}
