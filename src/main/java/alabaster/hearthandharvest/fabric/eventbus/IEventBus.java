package alabaster.hearthandharvest.fabric.eventbus;

/**
 * NeoForge's mod event bus. On Fabric nothing is posted on it: deferred registers queue on it and
 * the initializer hands the events on itself.
 */
public interface IEventBus {
    IEventBus MOD = new IEventBus() {};
}
