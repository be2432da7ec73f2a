// Stand-in for Minecraft.
package net.minecraft.client.renderer.item;

import java.util.*;

import net.minecraft.client.renderer.block.model.ItemTransform;
import net.minecraft.client.resources.model.geometry.ItemQuads;

public class ItemStackRenderState {
    public final List<LayerRenderState> layers = new ArrayList<>();
    public final List<Object> modelIdentity = new ArrayList<>();
    public boolean animated;

    public void clear() {
        layers.clear();
        modelIdentity.clear();
        animated = false;
    }

    public LayerRenderState newLayer() {
        LayerRenderState layer = new LayerRenderState();
        layers.add(layer);
        return layer;
    }

    public void appendModelIdentityElement(Object element) { modelIdentity.add(element); }

    public void setAnimated() { animated = true; }

    public enum FoilType {
        NONE, STANDARD, SPECIAL
    }

    public static class LayerRenderState {
        public FoilType foilType = FoilType.NONE;
        public ItemQuads quads;
        public ItemTransform transform;

        public void setFoilType(FoilType foilType) { this.foilType = foilType; }

        public void setQuads(ItemQuads quads) { this.quads = quads; }
    }
}
