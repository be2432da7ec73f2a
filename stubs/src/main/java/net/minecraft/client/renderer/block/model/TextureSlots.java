// Stand-in for Minecraft.
package net.minecraft.client.renderer.block.model;

import java.util.Map;

import net.minecraft.resources.Identifier;

public record TextureSlots(Map<String, Identifier> slots) {
}
