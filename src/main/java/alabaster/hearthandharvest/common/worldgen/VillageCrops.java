package alabaster.hearthandharvest.common.worldgen;

import alabaster.hearthandharvest.fabric.event.server.ServerAboutToStartEvent;

public final class VillageCrops {
    private VillageCrops() {}

    public static void addVillageCrops(ServerAboutToStartEvent event) {
        // This code base adds no crops to village structures.
    }
}
