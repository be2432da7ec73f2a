// Stand-in for Minecraft's BlockStateProvider: picks a state for a position, or none.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public interface BlockStateProvider {
    @Nullable
    BlockState getOptionalState(Level level, RandomSource random, BlockPos pos);
}
