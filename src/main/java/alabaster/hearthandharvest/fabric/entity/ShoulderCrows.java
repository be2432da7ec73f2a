package alabaster.hearthandharvest.fabric.entity;

/** Crows riding on a player's shoulder. */
public final class ShoulderCrows {
    private ShoulderCrows() {}

    public static void init() {
        // This code base has no crow entity.
    }
}
