/*
 * A block item for the block it is given, which reports a fixed fuel burn time.
 */
package alabaster.hearthandharvest.common.item;

import alabaster.hearthandharvest.fabric.common.extensions.IItemExtension;

import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class TrellisBlockItem extends BlockItem implements IItemExtension {
    public TrellisBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    /**
     * 300 ticks, one and a half furnace smelts. The stack and recipe type are not read.
     */
    public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
        return 300;
    }
}
