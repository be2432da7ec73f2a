// Stand-in for Minecraft's ItemQuads.
package net.minecraft.client.resources.model.geometry;

import java.util.List;

public record ItemQuads(List<BakedQuad> untinted, List<BakedQuad> tinted) {
    public static ItemQuads split(List<BakedQuad> quads) { return new ItemQuads(quads.stream().filter(q -> q.tintIndex() < 0).toList(), quads.stream().filter(q -> q.tintIndex() >= 0).toList()); }
}
