package alabaster.hearthandharvest.fabric.loot;

import alabaster.hearthandharvest.HearthAndHarvest;
import alabaster.hearthandharvest.fabric.registries.datamaps.DataMapLoader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

/**
 * NeoForge's global loot modifiers on Fabric: the modifiers listed in
 * {@code data/neoforge/loot_modifiers/global_loot_modifiers.json} are read at each data reload and
 * applied to the drops of every loot table.
 */
public final class GlobalLootModifiers {
    private static final Identifier LIST = Identifier.fromNamespaceAndPath("neoforge", "loot_modifiers/global_loot_modifiers.json");
    private static final Map<Identifier, Supplier<Codec<? extends IGlobalLootModifier>>> SERIALIZERS = new HashMap<>();
    private static Map<Identifier, IGlobalLootModifier> modifiers = Map.of();

    private GlobalLootModifiers() {}

    /** Modifier codecs of one namespace, by the "type" that names them. */
    public record Serializers(String namespace) {
        public void register(String path, Supplier<Codec<? extends IGlobalLootModifier>> codec) {
            SERIALIZERS.put(Identifier.fromNamespaceAndPath(namespace, path), codec);
        }
    }

    public static void init() {
        ResourceManagerHelper.get(PackType.SERVER_DATA).registerReloadListener(new SimpleSynchronousResourceReloadListener() {
            @Override
            public Identifier getFabricId() {
                return Identifier.fromNamespaceAndPath(HearthAndHarvest.MODID, "loot_modifiers");
            }

            @Override
            public void onResourceManagerReload(ResourceManager manager) {
                modifiers = load(manager);
            }
        });
        LootTableEvents.MODIFY_DROPS.register((table, context, drops) -> modifiers.values().forEach(modifier -> modifier.apply(drops, context)));
    }

    /** The modifiers as last loaded, by id. */
    public static Map<Identifier, IGlobalLootModifier> modifiers() {
        return modifiers;
    }

    private static Map<Identifier, IGlobalLootModifier> load(ResourceManager manager) {
        Set<Identifier> entries = new LinkedHashSet<>();
        for (Resource list : manager.getResourceStack(LIST)) {
            for (JsonElement entry : DataMapLoader.read(list).getAsJsonArray("entries")) entries.add(Identifier.parse(entry.getAsString()));
        }
        Map<Identifier, IGlobalLootModifier> loaded = new LinkedHashMap<>();
        for (Identifier id : entries) {
            Optional<Resource> file = manager.getResource(Identifier.fromNamespaceAndPath(id.getNamespace(), "loot_modifiers/" + id.getPath() + ".json"));
            if (file.isEmpty()) {
                HearthAndHarvest.LOGGER.warn("Loot modifier {} is listed but has no file; skipped", id);
                continue;
            }
            JsonObject json = DataMapLoader.read(file.get());
            Supplier<Codec<? extends IGlobalLootModifier>> codec = SERIALIZERS.get(Identifier.parse(json.get("type").getAsString()));
            if (codec == null) {
                HearthAndHarvest.LOGGER.warn("Loot modifier {} has an unknown type {}; skipped", id, json.get("type"));
                continue;
            }
            DataResult<? extends IGlobalLootModifier> modifier = codec.get().parse(JsonOps.INSTANCE, json);
            modifier.result().ifPresentOrElse(m -> loaded.put(id, m),
                    () -> HearthAndHarvest.LOGGER.warn("Loot modifier {} could not be read; skipped: {}", id, modifier.error().orElseThrow()));
        }
        return loaded;
    }
}
