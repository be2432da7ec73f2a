// Stand-in for Minecraft.
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.providers.number.floats.ContextFloatProvider;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProvider;

public record CookingFuel(ResourceKey<ContextIntProvider> time, ResourceKey<ContextFloatProvider> speed) {
    public static final Codec<CookingFuel> CODEC = RecordCodecBuilder.create(i -> i.group(
            ResourceKey.codec(Registries.CONTEXT_INT_PROVIDER).fieldOf("time").forGetter(CookingFuel::time),
            ResourceKey.codec(Registries.CONTEXT_FLOAT_PROVIDER).fieldOf("speed").forGetter(CookingFuel::speed)
    ).apply(i, CookingFuel::new));
}
