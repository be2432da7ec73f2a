// Stand-in for Fabric API.
package net.fabricmc.fabric.api.resource.v1;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.*;

public final class ResourceLoader {
    private static final Map<PackType, ResourceLoader> LOADERS = new EnumMap<>(PackType.class);

    private final Map<Identifier, Consumer<ResourceManager>> reloaders = new LinkedHashMap<>();

    public static ResourceLoader get(PackType type) { return LOADERS.computeIfAbsent(type, t -> new ResourceLoader()); }

    public void registerReloader(Identifier id, Consumer<ResourceManager> reloader) { reloaders.put(id, reloader); }

    /**
     * Runs reloaders in order on this thread; the game prepares them on background threads.
     */
    public void reload(ResourceManager manager) { reloaders.values().forEach(reloader -> reloader.accept(manager)); }
}
