// Stand-in for Minecraft.
package net.minecraft.client.resources.model.geometry;

import net.minecraft.core.Direction;

/**
 * Only a face here; Minecraft's quad also holds vertices and sprite.
 */
public record BakedQuad(Direction direction) {
}
