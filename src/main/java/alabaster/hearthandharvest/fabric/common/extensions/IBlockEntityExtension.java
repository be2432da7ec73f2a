/*
 * Gives block entities a default update tag handler that loads the whole tag through the
 * component-aware load.
 */
package alabaster.hearthandharvest.fabric.common.extensions;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface IBlockEntityExtension {
    /**
     * Casts this to BlockEntity, so only BlockEntity subclasses can implement this.
     */
    default void handleUpdateTag(CompoundTag tag, HolderLookup.Provider lookupProvider) {
        ((BlockEntity) this).loadWithComponents(tag, lookupProvider);
    }
}
