package alabaster.hearthandharvest.common.network;

import alabaster.hearthandharvest.fabric.network.RegisterPayloadHandlersEvent;

public final class HHModNetworking {
    private HHModNetworking() {}

    public static void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
        // This code base has no network payloads.
    }
}
