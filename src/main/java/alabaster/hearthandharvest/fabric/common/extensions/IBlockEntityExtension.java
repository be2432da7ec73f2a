package alabaster.hearthandharvest.fabric.common.extensions;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface IBlockEntityExtension {
    /** A block entity tag sent to the client, loaded as saved data by default. */
    default void handleUpdateTag(CompoundTag tag, HolderLookup.Provider lookupProvider) {
        ((BlockEntity) this).loadWithComponents(tag, lookupProvider);
    }
}
