/*
 * A named item ability. By record equality, two abilities are equal when their names are.
 */
package alabaster.hearthandharvest.fabric.common;

public record ItemAbility(String name) {
}
