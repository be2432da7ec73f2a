package alabaster.hearthandharvest.fabric.event.entity;

/** NeoForge's event for registering where entity types may spawn. */
public final class RegisterSpawnPlacementsEvent {
}
