// Stand-in for Minecraft's ItemTransform: how a model is turned and scaled in one display context.
package net.minecraft.client.renderer.block.model;

public record ItemTransform(float rotationY, float scale) {
}
