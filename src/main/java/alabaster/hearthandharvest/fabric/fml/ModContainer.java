/*
 * A container record that carries only a mod id.
 */
package alabaster.hearthandharvest.fabric.fml;

public record ModContainer(String modId) {
}
