// Stand-in for Minecraft's QuadCollection: a model's baked quads.
package net.minecraft.client.resources.model.geometry;

import java.util.List;

public record QuadCollection(List<BakedQuad> all) {
    public List<BakedQuad> getAll() {
        return all;
    }
}
