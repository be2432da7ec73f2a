/*
 * Holds the Enderman teleport event as a record of the Enderman and three target coordinates.
 */
package alabaster.hearthandharvest.fabric.event.entity;

import net.minecraft.world.entity.monster.Enderman;

public final class EntityTeleportEvent {
    private EntityTeleportEvent() {}

    public record EnderEntity(Enderman entity, double targetX, double targetY, double targetZ) {}
}
