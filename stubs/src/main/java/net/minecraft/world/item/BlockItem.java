// Stand-in for Minecraft; block placing is not rebuilt, so the block is not kept.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    public BlockItem(Block block, Properties properties) { super(properties); }
}
