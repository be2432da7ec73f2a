// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import java.util.*;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockEntityType<T extends BlockEntity> {
    private final Set<Block> validBlocks;

    public BlockEntityType(Block... validBlocks) { this.validBlocks = new HashSet<>(List.of(validBlocks)); }

    public boolean isValid(BlockState state) { return validBlocks.contains(state.getBlock()); }

    public void addSupportedBlock(Block block) { validBlocks.add(block); }
}
