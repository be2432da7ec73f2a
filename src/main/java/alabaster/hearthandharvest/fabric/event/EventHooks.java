/*
 * Supplies static hooks with fixed behaviour and no event dispatch. Taming is never cancelled,
 * griefing follows the mob griefing gamerule on server levels, and ender teleports pass their
 * target through unchanged.
 */
package alabaster.hearthandharvest.fabric.event;

import alabaster.hearthandharvest.fabric.event.entity.EntityTeleportEvent;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Enderman;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

import org.jetbrains.annotations.Nullable;

/**
 * Shims for NeoForge-only event dispatch surfaces.
 */
public final class EventHooks {

    private EventHooks() {}

    /**
     * Stand-in for NeoForge's {@code AnimalTameEvent}; there is no such event here,
     * so this always returns {@code false} (tame is not cancelled).
     */
    public static boolean onAnimalTame(Animal animal, Player tamer) {
        return false;
    }

    /**
     * Stand-in for NeoForge's {@code canEntityGrief(Level, Entity)} hook. Reads the
     * mob griefing gamerule directly on server levels; for non-server levels
     * {@code false} is returned.
     */
    public static boolean canEntityGrief(Level level, @Nullable Entity entity) {
        // Griefing is refused outside server levels, because only a ServerLevel's game rules are
        // read here. The entity argument is never consulted.
        if (!(level instanceof ServerLevel server)) {
            return false;
        }
        return server.getGameRules().get(GameRules.MOB_GRIEFING);
    }

    /**
     * Stand-in for NeoForge's {@code EntityTeleportEvent.EnderEntity} event. Returns a
     * plain value object describing the unchanged target coords.
     */
    public static EntityTeleportEvent.EnderEntity onEnderTeleport(
            Enderman entity, double targetX, double targetY, double targetZ) {
        // The returned object carries the caller's coordinates exactly as given, so reading the
        // target back yields the original values.
        return new EntityTeleportEvent.EnderEntity(entity, targetX, targetY, targetZ);
    }
}
