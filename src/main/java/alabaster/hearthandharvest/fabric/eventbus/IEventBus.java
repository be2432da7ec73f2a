/*
 * A bus type with a single instance, MOD. DeferredRegister.register ignores which bus it is given.
 */
package alabaster.hearthandharvest.fabric.eventbus;

public interface IEventBus {
    IEventBus MOD = new IEventBus() {};
}
