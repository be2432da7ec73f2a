// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.resources.model.geometry.ItemQuads;
import net.minecraft.world.item.ItemDisplayContext;

public interface SubmitNodeCollector {
    void submitItem(PoseStack poseStack, ItemDisplayContext displayContext, int light, int overlay, int outlineColor,
                    int[] tintLayers, ItemQuads quads, ItemStackRenderState.FoilType foilType);
}
