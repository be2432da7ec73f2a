package alabaster.hearthandharvest.fabric.common;

/** NeoForge's item ability: something a tool can do, known by name. */
public record ItemAbility(String name) {
}
