/*
 * Empty marker event with no data or methods to register through.
 */
package alabaster.hearthandharvest.fabric.network;

public final class RegisterPayloadHandlersEvent {
}
