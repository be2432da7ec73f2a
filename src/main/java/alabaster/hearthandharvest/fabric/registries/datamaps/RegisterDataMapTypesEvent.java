package alabaster.hearthandharvest.fabric.registries.datamaps;

/** NeoForge's event for registering data map types; on Fabric they go to {@link DataMapLoader#register}. */
public final class RegisterDataMapTypesEvent {
}
