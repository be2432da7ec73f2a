package alabaster.hearthandharvest.fabric.fml;

/** NeoForge's handle on a loaded mod. */
public record ModContainer(String modId) {
}
