/*
 * A change applied in place to a table's drop list, given the loot context.
 */
package alabaster.hearthandharvest.fabric.loot;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface IGlobalLootModifier {
    void apply(List<ItemStack> loot, LootContext context);
}
