// Stand-in for Minecraft.
package net.minecraft.client.renderer.block.model;

public record ItemTransform(float rotationY, float scale) {
}
