/*
 * An event type with no state, passed to the common setup hook.
 */
package alabaster.hearthandharvest.fabric.eventbus.lifecycle;

public final class FMLCommonSetupEvent {
}
