/*
 * A global loot modifier that appends one stack of a single item to the drops when every loot
 * condition passes. Its codec reads the condition list and the item id from the modifier's JSON.
 */
package alabaster.hearthandharvest.fabric.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record AddItemModifier(List<LootItemCondition> conditions, Item item) implements IGlobalLootModifier {
    public static final Codec<AddItemModifier> CODEC = RecordCodecBuilder.create(i -> i.group(
            LootItemCondition.DIRECT_CODEC.listOf().fieldOf("conditions").forGetter(AddItemModifier::conditions),
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(AddItemModifier::item)
    ).apply(i, AddItemModifier::new));

    @Override
    public void apply(List<ItemStack> loot, LootContext context) {
        // allMatch on an empty list is true, so with no conditions the item is always added. Each
        // call adds one stack of count one.
        if (conditions.stream().allMatch(condition -> condition.test(context))) loot.add(new ItemStack(item));
    }
}
