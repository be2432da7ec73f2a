// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockStateProvider {
    BlockState getOptionalState(Level level, Random random, BlockPos pos);
}
