package alabaster.hearthandharvest.fabric.entity;

public final class ShoulderCrows {
    private ShoulderCrows() {}

    public static void init() {
        // This code base has no crow entity.
    }
}
