// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.Map;

import net.minecraft.util.context.ContextKey;

public record LootContext(Map<ContextKey<?>, Object> params) {
    @SuppressWarnings("unchecked")
    public <T> T getOptionalParameter(ContextKey<T> key) { return (T) params.get(key); }
}
