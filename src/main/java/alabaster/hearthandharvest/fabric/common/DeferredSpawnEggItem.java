package alabaster.hearthandharvest.fabric.common;

/** NeoForge's spawn egg items, whose dispense behaviours are registered once items exist. */
public final class DeferredSpawnEggItem {
    private DeferredSpawnEggItem() {}

    public static void registerDispenseBehaviors() {
        // This code base registers no spawn eggs.
    }
}
