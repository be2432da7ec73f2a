package alabaster.hearthandharvest.common.event;

import alabaster.hearthandharvest.fabric.capabilities.RegisterCapabilitiesEvent;

public final class CapabilityRegistration {
    private CapabilityRegistration() {}

    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The cask and keg register their own; this code base has no others.
    }
}
