// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockPos pos;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        this.type = type;
        this.pos = pos;
    }

    public BlockEntityType<?> getType() { return type; }

    public BlockPos getBlockPos() { return pos; }

    /**
     * Empty in this stub, whereas Minecraft marks the containing chunk as needing saving.
     */
    public void setChanged() {}

    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {}

    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {}

    public final void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) { loadAdditional(tag, registries); }

    public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag, registries);
        return tag;
    }
}
