/*
 * A three-valued answer, used as the use-item setting of a right-click on a block.
 */
package alabaster.hearthandharvest.fabric.common.util;

public enum TriState {
    TRUE, DEFAULT, FALSE
}
