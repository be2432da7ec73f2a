// Stand-in for Minecraft.
package net.minecraft.client.renderer.item;

import java.util.Map;

import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.item.ItemDisplayContext;

public record ModelRenderProperties(Map<ItemDisplayContext, ItemTransform> transforms) {
    private static final ItemTransform NO_TRANSFORM = new ItemTransform(0, 1);

    /**
     * Only transforms are kept here; the game also reads block lighting and the particle texture.
     */
    public static ModelRenderProperties fromResolvedModel(ModelBaker baker, ResolvedModel model, TextureSlots textureSlots) { return new ModelRenderProperties(model.getTopTransforms()); }

    public void applyToLayer(ItemStackRenderState.LayerRenderState layer, ItemDisplayContext displayContext) {
        layer.transform = transforms.getOrDefault(displayContext, NO_TRANSFORM);
    }
}
