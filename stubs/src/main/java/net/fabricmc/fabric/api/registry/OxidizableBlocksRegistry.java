// Stand-in for Fabric API.
package net.fabricmc.fabric.api.registry;

import java.util.*;

import net.minecraft.world.level.block.Block;

public final class OxidizableBlocksRegistry {
    private static final Map<Block, Block> NEXT_STAGES = new LinkedHashMap<>();
    private static final Map<Block, Block> WAXABLES = new LinkedHashMap<>();

    public static void registerNextStage(Block less, Block more) { put(NEXT_STAGES, less, more); }

    public static void registerWaxable(Block unwaxed, Block waxed) { put(WAXABLES, unwaxed, waxed); }

    private static void put(Map<Block, Block> pairs, Block from, Block to) {
        if (pairs.containsKey(from)) throw new IllegalArgumentException(from + " is already registered");
        pairs.put(from, to);
    }

    public static Map<Block, Block> nextStages() { return NEXT_STAGES; }

    public static Map<Block, Block> waxables() { return WAXABLES; }
}
