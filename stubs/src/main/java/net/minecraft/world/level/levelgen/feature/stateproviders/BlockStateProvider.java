// Stand-in for Minecraft's BlockStateProvider.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockStateProvider {
    BlockState getOptionalState(Level level, RandomSource random, BlockPos pos);
}
