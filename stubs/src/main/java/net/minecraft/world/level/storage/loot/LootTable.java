// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.core.Holder;
import net.minecraft.world.item.*;

public record LootTable(List<Item> drops) {
    public List<ItemStack> getRandomItems(LootContext context) {
        // Gives each listed item exactly once, whereas Minecraft rolls the table's pools randomly.
        List<ItemStack> out = new ArrayList<>(drops.stream().map(ItemStack::new).toList());
        LootTableEvents.MODIFY_DROPS.invoker().modifyLootTableDrops(new Holder.Reference<>(null, this), context, out);
        return out;
    }
}
