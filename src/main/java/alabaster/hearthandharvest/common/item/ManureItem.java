/*
 * An item that reports a fixed fuel burn time, whatever the stack or recipe type.
 */
package alabaster.hearthandharvest.common.item;

import alabaster.hearthandharvest.fabric.common.extensions.IItemExtension;

import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeType;

import org.jetbrains.annotations.Nullable;

public class ManureItem extends Item implements IItemExtension {
    public ManureItem(Properties properties) {
        super(properties);
    }

    /**
     * 200 ticks, one furnace smelt. The recipe type may be null and is not read.
     */
    public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
        return 200;
    }
}
