/*
 * An empty final class with no fields or methods.
 */
package alabaster.hearthandharvest.fabric.registries.datamaps;

public final class RegisterDataMapTypesEvent {
}
