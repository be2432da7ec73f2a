// Stand-in for Fabric API's ResourceManagerHelper.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;

public final class ResourceManagerHelper {
    private static final Map<PackType, ResourceManagerHelper> HELPERS = new EnumMap<>(PackType.class);
    private final List<SimpleSynchronousResourceReloadListener> listeners = new ArrayList<>();

    public static ResourceManagerHelper get(PackType type) { return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper()); }

    public void registerReloadListener(SimpleSynchronousResourceReloadListener listener) {
        listeners.add(listener);
    }

    /** The host's reload: every listener, in the order registered. */
    public void reload(ResourceManager manager) {
        listeners.forEach(l -> l.onResourceManagerReload(manager));
    }
}
