// Stand-in for Fabric API.
package net.fabricmc.fabric.api.recipe.v1.sync;

import java.util.*;

import net.minecraft.world.item.crafting.RecipeSerializer;

public final class RecipeSynchronization {
    private static final Set<RecipeSerializer<?>> SYNCED = new LinkedHashSet<>();

    /**
     * Only recorded here; Fabric API would sync such recipes to clients.
     */
    public static void synchronizeRecipeSerializer(RecipeSerializer<?> serializer) { SYNCED.add(serializer); }

    public static Set<RecipeSerializer<?>> synchronizedSerializers() { return SYNCED; }
}
