package alabaster.hearthandharvest.fabric.network;

/** NeoForge's event for registering network payloads. */
public final class RegisterPayloadHandlersEvent {
}
