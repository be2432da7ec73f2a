package alabaster.hearthandharvest.fabric.worldgen;

public final class HHBiomeModifications {
    private HHBiomeModifications() {}

    public static void init() {
        // This code base adds no features to biomes.
    }
}
