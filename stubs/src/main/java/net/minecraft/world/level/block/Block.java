// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class Block {
    private final BlockState defaultState = new BlockState(this);

    public BlockState defaultBlockState() { return defaultState; }

    protected BlockState updateShape(BlockState state, Level level, BlockPos pos, Direction direction) { return state; }

    public static BlockState updateFromNeighbourShapes(BlockState state, Level level, BlockPos pos) {
        for (Direction direction : Direction.values()) state = state.getBlock().updateShape(state, level, pos, direction);
        return state;
    }

    public static void dropFromBlockInteractLootTable(ServerLevel level, ResourceKey<LootTable> key, BlockPos pos, BlockState state, BlockEntity blockEntity,
                                                      ItemStack tool, Entity entity, BiConsumer<ServerLevel, ItemStack> consumer) {
        LootTable table = level.getServer().reloadableRegistries().getValue(key);
        // Only the tool goes into the loot context here and pos, state, block entity and entity
        // are ignored, while Minecraft also passes the state, block entity and entity to the
        // table.
        List<ItemStack> drops = table == null ? List.of() : table.getRandomItems(new LootContext(Map.of(LootContextParams.TOOL, tool)));
        drops.forEach(drop -> consumer.accept(level, drop));
    }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.BLOCK.getKey(this)); }
}
