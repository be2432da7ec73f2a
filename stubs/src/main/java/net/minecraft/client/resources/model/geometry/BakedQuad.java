// Stand-in for Minecraft's BakedQuad.
package net.minecraft.client.resources.model.geometry;

import net.minecraft.core.Direction;

public record BakedQuad(Direction direction, int tintIndex) {
}
