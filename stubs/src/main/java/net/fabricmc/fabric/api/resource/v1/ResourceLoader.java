// Stand-in for Fabric API's ResourceLoader: the reload listeners of each pack type.
package net.fabricmc.fabric.api.resource.v1;

import java.util.*;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.*;

public final class ResourceLoader {
    private static final Map<PackType, ResourceLoader> LOADERS = new EnumMap<>(PackType.class);

    private final Map<Identifier, ResourceManagerReloadListener> reloaders = new LinkedHashMap<>();

    public static ResourceLoader get(PackType type) { return LOADERS.computeIfAbsent(type, t -> new ResourceLoader()); }

    public void registerReloader(Identifier id, ResourceManagerReloadListener reloader) { reloaders.put(id, reloader); }

    /** The host's reload: every listener, in the order registered. */
    public void reload(ResourceManager manager) { reloaders.values().forEach(reloader -> reloader.onResourceManagerReload(manager)); }
}
