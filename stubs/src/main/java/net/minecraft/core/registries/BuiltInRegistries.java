// Stand-in for Minecraft.
package net.minecraft.core.registries;

import java.util.function.Function;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;

public final class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY = new Registry<>(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("root")), null, null);
    public static final Registry<Item> ITEM = create(Registries.ITEM, "air", Item::builtInRegistryHolder);
    /**
     * Created with no default id and no intrusive holders here, while Minecraft's block registry
     * defaults to air and uses intrusive holders.
     */
    public static final Registry<Block> BLOCK = create(Registries.BLOCK, null, null);
    public static final Registry<Fluid> FLUID = create(Registries.FLUID, "empty", Fluid::builtInRegistryHolder);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = create(Registries.BLOCK_ENTITY_TYPE, null, null);
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = create(Registries.RECIPE_SERIALIZER, null, null);
    public static final Registry<LootItemConditionType> LOOT_CONDITION_TYPE = create(Registries.LOOT_CONDITION_TYPE, null, null);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = create(Registries.DATA_COMPONENT_TYPE, null, null);
    public static final Registry<BlockTransformer> BLOCK_TRANSFORMER = create(Registries.BLOCK_TRANSFORMER, null, null);

    private static <T> Registry<T> create(ResourceKey<Registry<T>> key, String defaultPath, Function<T, Holder.Reference<T>> intrusiveHolder) {
        Identifier defaultId = defaultPath == null ? null : Identifier.withDefaultNamespace(defaultPath);
        return Registry.register(REGISTRY, key.identifier(), new Registry<>(key, defaultId, intrusiveHolder));
    }
}
