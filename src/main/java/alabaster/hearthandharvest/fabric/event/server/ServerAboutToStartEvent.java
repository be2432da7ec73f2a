/*
 * An event record that carries the server about to start.
 */
package alabaster.hearthandharvest.fabric.event.server;

import net.minecraft.server.MinecraftServer;

public record ServerAboutToStartEvent(MinecraftServer server) {
}
