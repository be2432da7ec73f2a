/*
 * Reserves four recipe serializer ids under the mod id in the recipe serializer registry. Each id
 * gets its own anonymous serializer built by the shared factory method, so none of them adds
 * behaviour of its own.
 */
package alabaster.hearthandharvest.common.registry;

import alabaster.hearthandharvest.HearthAndHarvest;
import alabaster.hearthandharvest.fabric.registries.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;

/** The recipe formats are not part of this code base: each serializer only marks its recipe kind. */
public final class HHModRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(Registries.RECIPE_SERIALIZER, HearthAndHarvest.MODID);

    /**
     * Ids are hearthandharvest:aging, :stomping, :fermenting and :bottle_crate, built and
     * registered in this order.
     */
    public static final DeferredHolder<RecipeSerializer<?>> AGING = RECIPE_SERIALIZERS.register("aging", HHModRecipeSerializers::serializer);
    public static final DeferredHolder<RecipeSerializer<?>> STOMPING = RECIPE_SERIALIZERS.register("stomping", HHModRecipeSerializers::serializer);
    public static final DeferredHolder<RecipeSerializer<?>> FERMENTING = RECIPE_SERIALIZERS.register("fermenting", HHModRecipeSerializers::serializer);
    public static final DeferredHolder<RecipeSerializer<?>> BOTTLE_CRATE = RECIPE_SERIALIZERS.register("bottle_crate", HHModRecipeSerializers::serializer);

    private HHModRecipeSerializers() {}

    /**
     * Builds a new object on every call, so each of the four ids maps to a separate registry
     * value.
     */
    private static RecipeSerializer<?> serializer() {
        return new RecipeSerializer<Object>() {};
    }
}
