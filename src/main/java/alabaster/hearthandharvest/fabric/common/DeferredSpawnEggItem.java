package alabaster.hearthandharvest.fabric.common;

public final class DeferredSpawnEggItem {
    private DeferredSpawnEggItem() {}

    public static void registerDispenseBehaviors() {
        // This code base registers no spawn eggs.
    }
}
