/*
 * An event type with no state, taken by the spawn placement registration hook.
 */
package alabaster.hearthandharvest.fabric.event.entity;

public final class RegisterSpawnPlacementsEvent {
}
