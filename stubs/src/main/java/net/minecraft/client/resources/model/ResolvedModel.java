// Stand-in for Minecraft.
package net.minecraft.client.resources.model;

import java.util.Map;

import net.minecraft.client.renderer.block.dispatch.BlockModelRotation;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.resources.model.geometry.QuadCollection;
import net.minecraft.world.item.ItemDisplayContext;

public interface ResolvedModel {
    /**
     * These give empty results here; the game resolves them through the model's parents.
     */
    default TextureSlots getTopTextureSlots() { return new TextureSlots(Map.of()); }

    default Map<ItemDisplayContext, ItemTransform> getTopTransforms() { return Map.of(); }

    QuadCollection bakeTopGeometry(TextureSlots textureSlots, ModelBaker baker, BlockModelRotation rotation);
}
