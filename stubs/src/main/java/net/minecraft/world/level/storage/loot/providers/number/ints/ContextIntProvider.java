// Stand-in for Minecraft's ContextIntProvider; its values are data this code base does not load.
package net.minecraft.world.level.storage.loot.providers.number.ints;

public interface ContextIntProvider {
}
