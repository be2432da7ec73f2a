// Stand-in for Minecraft.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.component.*;

public final class DataComponents {
    public static final DataComponentType<CookingFuel> COOKING_FUEL = register("cooking_fuel", CookingFuel.CODEC);
    public static final DataComponentType<Compostable> COMPOSTABLE = register("compostable", Compostable.CODEC);
    public static final DataComponentType<Holder<BlockTransformer>> BLOCK_TRANSFORMER =
            register("block_transformer", BuiltInRegistries.BLOCK_TRANSFORMER.holderByNameCodec());

    private static <T> DataComponentType<T> register(String name, Codec<T> codec) { return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.withDefaultNamespace(name), new DataComponentType<>(codec)); }
}
