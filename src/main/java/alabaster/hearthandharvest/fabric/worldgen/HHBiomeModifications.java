package alabaster.hearthandharvest.fabric.worldgen;

/** The mod's additions to biomes. */
public final class HHBiomeModifications {
    private HHBiomeModifications() {}

    public static void init() {
        // This code base adds no features to biomes.
    }
}
