// Stand-in for Minecraft's ResolvedModel.
package net.minecraft.client.resources.model;

import java.util.Map;

import net.minecraft.client.renderer.block.dispatch.BlockModelRotation;
import net.minecraft.client.renderer.block.model.ItemTransform;
import net.minecraft.client.renderer.block.model.TextureSlots;
import net.minecraft.client.resources.model.geometry.QuadCollection;
import net.minecraft.world.item.ItemDisplayContext;

public interface ResolvedModel {
    TextureSlots getTopTextureSlots();

    Map<ItemDisplayContext, ItemTransform> getTopTransforms();

    QuadCollection bakeTopGeometry(TextureSlots textureSlots, ModelBaker baker, BlockModelRotation rotation);
}
