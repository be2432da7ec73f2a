// Stand-in for Minecraft's ContextKey: names a value of a loot context.
package net.minecraft.util.context;

import net.minecraft.resources.Identifier;

public record ContextKey<T>(Identifier name) {
}
