// Stand-in for Minecraft's ContextFloatProvider; its values are data this code base does not load.
package net.minecraft.world.level.storage.loot.providers.number.floats;

public interface ContextFloatProvider {
}
