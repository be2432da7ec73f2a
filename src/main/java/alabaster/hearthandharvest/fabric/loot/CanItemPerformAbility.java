/*
 * A loot condition that passes when the tool in the loot context can perform a named item ability.
 * Its codec turns the ability name into an ItemAbility through ItemAbilities.byName. Its condition
 * type is registered under the neoforge namespace, and only when nothing already holds that id.
 */
package alabaster.hearthandharvest.fabric.loot;

import alabaster.hearthandharvest.fabric.common.*;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.*;

public record CanItemPerformAbility(ItemAbility ability) implements LootItemCondition {
    /**
     * Decoding fails with an error message when byName returns null for the name. Encoding writes
     * the ability's name back as a plain string.
     */
    public static final MapCodec<CanItemPerformAbility> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.STRING.flatXmap(
                    name -> Optional.ofNullable(ItemAbilities.byName(name)).map(DataResult::success)
                            .orElseGet(() -> DataResult.error(() -> "Unknown item ability " + name)),
                    ability -> DataResult.success(ability.name())
            ).fieldOf("ability").forGetter(CanItemPerformAbility::ability)
    ).apply(i, CanItemPerformAbility::new));
    public static final LootItemConditionType TYPE = new LootItemConditionType(CODEC);

    @Override
    public LootItemConditionType getType() {
        return TYPE;
    }

    @Override
    public boolean test(LootContext context) {
        // A context without a TOOL parameter fails the test without consulting ItemAbilities.
        ItemStack tool = context.getOptionalParameter(LootContextParams.TOOL);
        return tool != null && ItemAbilities.canPerformAction(tool, ability);
    }

    /** NeoForge registers the type itself where it is installed too. */
    public static void registerIfAbsent() {
        Identifier id = Identifier.fromNamespaceAndPath("neoforge", "can_item_perform_ability");
        // When a type already holds this id, registration is skipped and the registered type stays
        // in place.
        if (!BuiltInRegistries.LOOT_CONDITION_TYPE.containsKey(id)) Registry.register(BuiltInRegistries.LOOT_CONDITION_TYPE, id, TYPE);
    }
}
