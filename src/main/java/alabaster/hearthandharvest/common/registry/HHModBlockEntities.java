/*
 * Declares the cask and keg block entity types in a deferred register under the mod id. It also
 * adds the mod's cabinet block to a cabinet block entity type from another namespace when that
 * type is registered. Each type's supplier calls its block holder's get, so the block register has
 * to flush before this one.
 */
package alabaster.hearthandharvest.common.registry;

import alabaster.hearthandharvest.HearthAndHarvest;
import alabaster.hearthandharvest.common.block.entity.*;
import alabaster.hearthandharvest.fabric.event.BlockEntityTypeAddBlocksEvent;
import alabaster.hearthandharvest.fabric.registries.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class HHModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, HearthAndHarvest.MODID);

    /**
     * Each type accepts only the one block it is built with. CASK.get() throws until this register
     * is flushed.
     */
    public static final DeferredHolder<BlockEntityType<CaskBlockEntity>> CASK = BLOCK_ENTITY_TYPES.register("cask", () -> new BlockEntityType<>(HHModBlocks.CASK.get()));
    public static final DeferredHolder<BlockEntityType<KegBlockEntity>> KEG = BLOCK_ENTITY_TYPES.register("keg", () -> new BlockEntityType<>(HHModBlocks.KEG.get()));

    private HHModBlockEntities() {}

    /** The cabinet block entity type is there only when the mod that owns it is installed. */
    public static void addCabinetsBlockEntities(BlockEntityTypeAddBlocksEvent event) {
        // When no type has this id, getOptional is empty and the event is left untouched.
        // HHModBlocks.CABINET must already be flushed.
        BuiltInRegistries.BLOCK_ENTITY_TYPE.getOptional(Identifier.fromNamespaceAndPath("farmersdelight", "cabinet"))
                .ifPresent(type -> event.modify(type, HHModBlocks.CABINET.get()));
    }
}
