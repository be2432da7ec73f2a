// Stand-in for Minecraft.
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProvider;

public record Compostable(ResourceKey<ContextIntProvider> chance) {
    public static final Codec<Compostable> CODEC = ResourceKey.codec(Registries.CONTEXT_INT_PROVIDER).xmap(Compostable::new, Compostable::chance);
}
