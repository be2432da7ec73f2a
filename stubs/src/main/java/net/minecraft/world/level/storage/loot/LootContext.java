// Stand-in for Minecraft's LootContext: the values a loot roll knows of.
package net.minecraft.world.level.storage.loot;

import java.util.Map;

import net.minecraft.util.context.ContextKey;

import org.jetbrains.annotations.Nullable;

public record LootContext(Map<ContextKey<?>, Object> params) {
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getOptionalParameter(ContextKey<T> key) {
        return (T) params.get(key);
    }
}
