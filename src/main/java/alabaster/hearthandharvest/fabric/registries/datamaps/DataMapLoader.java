/*
 * Reloads every registered data map type from server data and then notifies the listeners. On each
 * reload, every type's values are cleared and refilled from its JSON file across all namespaces
 * and packs. Each listener then gets one event for every distinct registry that has a type. Types
 * and listeners live in static lists, so they must be added before a reload for it to see them.
 */
package alabaster.hearthandharvest.fabric.registries.datamaps;

import alabaster.hearthandharvest.HearthAndHarvest;

import com.google.gson.*;
import com.mojang.serialization.*;

import java.io.*;
import java.util.*;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.minecraft.resources.*;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.*;

public final class DataMapLoader {
    /**
     * Kept in registration order, which is also the order in which types load on a reload.
     */
    private static final List<DataMapType<?, ?>> TYPES = new ArrayList<>();
    /**
     * Each listener is called once per distinct registry key on every reload.
     */
    private static final List<Consumer<DataMapsUpdatedEvent>> LISTENERS = new ArrayList<>();

    private DataMapLoader() {}

    public static void register(DataMapType<?, ?> type) {
        TYPES.add(type);
    }

    public static void addListener(Consumer<DataMapsUpdatedEvent> listener) {
        LISTENERS.add(listener);
    }

    public static void init() {
        ResourceLoader.get(PackType.SERVER_DATA).registerReloader(Identifier.fromNamespaceAndPath(HearthAndHarvest.MODID, "data_maps"), manager -> {
            // Every type finishes loading before any listener runs, so a listener sees all maps in
            // their new state.
            TYPES.forEach(type -> load(manager, type));
            // once per registry, after every map is loaded
            TYPES.stream().map(DataMapType::registryKey).distinct()
                    .forEach(key -> LISTENERS.forEach(listener -> listener.accept(new DataMapsUpdatedEvent(key))));
        });
    }

    /** The type's file of every namespace from every pack in order; "replace": true drops what came before. */
    private static <R, T> void load(ResourceManager manager, DataMapType<R, T> type) {
        // Clearing first drops the previous reload's values, so entries removed from the data
        // disappear.
        type.values().clear();
        // A type with id mymod:compostables on the item registry reads
        // data_maps/item/compostables.json in every namespace. The type id's namespace is not part
        // of the path.
        String path = "data_maps/" + type.registryKey().identifier().getPath() + "/" + type.id().getPath() + ".json";
        for (String namespace : manager.getNamespaces()) {
            for (Resource resource : manager.getResourceStack(Identifier.fromNamespaceAndPath(namespace, path))) {
                JsonObject json = read(resource);
                // A file with "replace": true wipes values from earlier packs and namespaces, then
                // adds its own.
                if (json.has("replace") && json.get("replace").getAsBoolean()) type.values().clear();
                for (var entry : json.getAsJsonObject("values").entrySet()) {
                    // Each key is taken as an id in the type's registry. A value that fails to
                    // decode is logged and skipped.
                    DataResult<T> value = type.codec().parse(JsonOps.INSTANCE, entry.getValue());
                    value.result().ifPresentOrElse(
                            v -> type.values().put(ResourceKey.create(type.registryKey(), Identifier.parse(entry.getKey())), v),
                            () -> HearthAndHarvest.LOGGER.warn("Data map {} skips {}: {}", type.id(), entry.getKey(), value.error().orElseThrow()));
                }
            }
        }
    }

    public static JsonObject read(Resource resource) {
        // The reader is closed by try-with-resources. A body that is not a JSON object throws
        // IllegalStateException from getAsJsonObject.
        try (Reader reader = resource.openAsReader()) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            // Rethrown unchecked so the lambda callers need no catch. The exception escapes and
            // aborts the reload.
            throw new UncheckedIOException(e);
        }
    }
}
