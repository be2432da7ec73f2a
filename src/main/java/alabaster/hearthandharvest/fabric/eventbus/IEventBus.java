package alabaster.hearthandharvest.fabric.eventbus;

/** NeoForge's mod event bus; on Fabric only deferred registers queue on it. */
public interface IEventBus {
    IEventBus MOD = new IEventBus() {};
}
