package alabaster.hearthandharvest.common.item;

import alabaster.hearthandharvest.fabric.common.extensions.IItemExtension;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

import org.jetbrains.annotations.Nullable;

public class ManureItem extends Item implements IItemExtension {
    public ManureItem(Properties properties) {
        super(properties);
    }

    /** Burns as long as a large wooden item, in any furnace. */
    public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
        return 200;
    }
}
