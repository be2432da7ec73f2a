/*
 * Loads global loot modifiers from server data on each reload and applies every loaded modifier to
 * the drops of every loot table. SERIALIZERS maps a type id to a codec supplier. A reload reads
 * the neoforge list file from each pack, opens each listed modifier's own file and decodes it with
 * the codec named by its "type" field. The result replaces the static map in one assignment, and
 * the drop hook reads that map, so codecs must be registered before a reload to be used.
 */
package alabaster.hearthandharvest.fabric.loot;

import alabaster.hearthandharvest.HearthAndHarvest;
import alabaster.hearthandharvest.fabric.registries.datamaps.DataMapLoader;

import com.google.gson.*;
import com.mojang.serialization.*;

import java.util.*;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.*;

public final class GlobalLootModifiers {
    /**
     * Keyed by namespace:path type ids, matched against each file's "type" field. Registering an
     * id again replaces its codec.
     */
    private static final Map<Identifier, Supplier<Codec<? extends IGlobalLootModifier>>> SERIALIZERS = new HashMap<>();
    /**
     * Empty until the first reload, so drops pass through unchanged before then.
     */
    private static Map<Identifier, IGlobalLootModifier> modifiers = Map.of();

    private GlobalLootModifiers() {}

    /**
     * Binds one namespace, so callers give only the path. In namespace "mymod",
     * register("add_item", ...) keys mymod:add_item.
     */
    public record Serializers(String namespace) {
        public void register(String path, Supplier<Codec<? extends IGlobalLootModifier>> codec) {
            SERIALIZERS.put(Identifier.fromNamespaceAndPath(namespace, path), codec);
        }
    }

    public static void init() {
        // modifiers is assigned only after load returns, so an exception during load keeps the
        // previous map.
        ResourceLoader.get(PackType.SERVER_DATA).registerReloader(Identifier.fromNamespaceAndPath(HearthAndHarvest.MODID, "loot_modifiers"), manager -> modifiers = load(manager));
        // Modifiers run in load order on one shared drops list, so a later modifier sees items
        // that an earlier one added.
        LootTableEvents.MODIFY_DROPS.register((table, context, drops) -> modifiers.values().forEach(modifier -> modifier.apply(drops, context)));
    }

    public static Map<Identifier, IGlobalLootModifier> modifiers() {
        return modifiers;
    }

    /** The modifiers that every pack's global_loot_modifiers.json lists, each read from its own file by its type. */
    private static Map<Identifier, IGlobalLootModifier> load(ResourceManager manager) {
        Map<Identifier, IGlobalLootModifier> loaded = new LinkedHashMap<>();
        // getResourceStack yields this list file from every pack that has it, and the entries of
        // all of them are loaded. No replace flag is read.
        for (Resource list : manager.getResourceStack(Identifier.fromNamespaceAndPath("neoforge", "loot_modifiers/global_loot_modifiers.json"))) {
            for (JsonElement entry : DataMapLoader.read(list).getAsJsonArray("entries")) {
                Identifier id = Identifier.parse(entry.getAsString());
                // The entry "mymod:add_apple" opens mymod:loot_modifiers/add_apple.json. A missing
                // file throws and aborts the whole load.
                Identifier file = Identifier.fromNamespaceAndPath(id.getNamespace(), "loot_modifiers/" + id.getPath() + ".json");
                JsonObject json = DataMapLoader.read(manager.getResource(file).orElseThrow(() -> new IllegalStateException("missing " + file)));
                // A type with no registered codec is logged and skipped. A file with no "type"
                // field throws on getAsString.
                var codec = SERIALIZERS.get(Identifier.parse(json.get("type").getAsString()));
                if (codec == null) {
                    HearthAndHarvest.LOGGER.warn("Loot modifier {} has the unknown type {}; skipped", id, json.get("type"));
                    continue;
                }
                DataResult<? extends IGlobalLootModifier> modifier = codec.get().parse(JsonOps.INSTANCE, json);
                // An id listed again, in any pack, replaces the earlier modifier but keeps the map
                // position of its first insertion.
                modifier.result().ifPresentOrElse(m -> loaded.put(id, m),
                        () -> HearthAndHarvest.LOGGER.warn("Loot modifier {} skipped: {}", id, modifier.error().orElseThrow()));
            }
        }
        return loaded;
    }
}
