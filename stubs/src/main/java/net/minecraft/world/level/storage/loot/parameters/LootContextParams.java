// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.Identifier;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.item.ItemStack;

public final class LootContextParams {
    public static final ContextKey<ItemStack> TOOL = new ContextKey<>(Identifier.withDefaultNamespace("tool"));
}
