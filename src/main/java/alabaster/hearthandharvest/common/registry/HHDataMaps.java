package alabaster.hearthandharvest.common.registry;

import alabaster.hearthandharvest.fabric.registries.datamaps.*;

public final class HHDataMaps {
    private HHDataMaps() {}

    public static void registerDataMaps(RegisterDataMapTypesEvent event) {
        // This code base registers no data map types of its own.
    }

    public static final class Reload {
        private Reload() {}

        public static void onDataMapsUpdated(DataMapsUpdatedEvent event) {
            // This code base builds no extra data from the loaded maps.
        }
    }
}
