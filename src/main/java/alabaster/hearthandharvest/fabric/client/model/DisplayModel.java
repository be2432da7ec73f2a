/*
 * Holds a client-only model as baked quads plus render properties, for drawing a standalone model
 * outside the normal item model path. The nested Unbaked record declares its source model as a
 * dependency and bakes its top-level geometry with identity rotation. update replaces everything
 * in an item render state, appendLayer adds one layer, and submitRaw draws the quads directly
 * without a stack.
 */
package alabaster.hearthandharvest.fabric.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.model.loading.v1.UnbakedExtraModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.dispatch.BlockModelRotation;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.item.ModelRenderProperties;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ResolvableModel;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.geometry.ItemQuads;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Baked quads together with their render properties, for rendering a standalone model.
 */
@Environment(EnvType.CLIENT)
public record DisplayModel(List<BakedQuad> quads, ModelRenderProperties properties) {
    public void update(ItemStackRenderState output, ItemStack stack, ItemDisplayContext displayContext) {
        // Clearing first leaves this model as the only layer, while appendLayer alone keeps
        // earlier layers.
        output.clear();
        this.appendLayer(output, stack, displayContext);
    }

    public void appendLayer(ItemStackRenderState output, ItemStack stack, ItemDisplayContext displayContext) {
        // The model itself is recorded as an identity element, so states built from the same model
        // compare alike.
        output.appendModelIdentityElement(this);
        var renderState = output.newLayer();
        if (stack.hasFoil()) {
            renderState.setFoilType(ItemStackRenderState.FoilType.STANDARD);
            // A foiled stack also marks the state animated, because the glint changes over time.
            output.setAnimated();
        }

        this.properties.applyToLayer(renderState, displayContext);
        renderState.setQuads(ItemQuads.split(this.quads));
    }

    public void submitRaw(PoseStack poseStack, SubmitNodeCollector collector, int light, int overlay) {
        // Ignores any stack: no display context transform, an empty tint array and no foil, so the
        // quads are drawn as baked.
        collector.submitItem(poseStack, ItemDisplayContext.NONE, light, overlay, 0, new int[0], ItemQuads.split(this.quads), ItemStackRenderState.FoilType.NONE);
    }

    public record Unbaked(Identifier id) implements UnbakedExtraModel<DisplayModel> {
        public void resolveDependencies(ResolvableModel.Resolver resolver) {
            resolver.markDependency(this.id);
        }

        @Override
        public DisplayModel bake(ModelBaker baker) {
            var resolvedModel = baker.getModel(this.id);
            var textureSlots = resolvedModel.getTopTextureSlots();
            // Only the top-level geometry is baked, with identity rotation and the resolved
            // model's own texture slots.
            var bakedQuads = resolvedModel.bakeTopGeometry(textureSlots, baker, BlockModelRotation.IDENTITY).getAll();
            return new DisplayModel(bakedQuads, ModelRenderProperties.fromResolvedModel(baker, resolvedModel, textureSlots));
        }
    }
}
