// Stand-in for Minecraft's RecipeSerializer; recipe formats are not in this code base.
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T> {
}
