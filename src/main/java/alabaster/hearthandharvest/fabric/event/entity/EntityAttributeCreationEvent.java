package alabaster.hearthandharvest.fabric.event.entity;

/** NeoForge's event for giving entity types their attributes. */
public final class EntityAttributeCreationEvent {
}
