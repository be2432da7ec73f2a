/*
 * Turns this mod's entries in the compostables JSON bundled in the jar into vanilla's COMPOSTABLE
 * item component. init reads the file eagerly, so a missing or malformed file fails at startup.
 * The parsed chances are captured by a default-component listener that runs later, when item
 * components are built. Each chance is mapped to a vanilla tier key by exact value, and chances
 * without a tier are logged and left off.
 */
package alabaster.hearthandharvest.fabric.registries.datamaps;

import alabaster.hearthandharvest.HearthAndHarvest;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.component.Compostable;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProvider;

/**
 * Copies this mod's entries of the {@code neoforge:compostables} data map bundled in the jar into vanilla's
 * {@code COMPOSTABLE} item component.
 */
public final class Compostables {

    private Compostables() {}

    /** The compostables data map bundled in the jar. */
    private static final String FILE = "/data/neoforge/data_maps/item/compostables.json";

    /**
     * Must run before default item components are finalized, or the registered listener never
     * fires.
     */
    public static void init() {
        Map<Identifier, Float> chances = read();
        DefaultItemComponentEvents.MODIFY.register(context -> {
            for (var entry : chances.entrySet()) {
                // The shared data map may list other namespaces; only hearthandharvest ids are
                // applied.
                if (!entry.getKey().getNamespace().equals("hearthandharvest")) continue;
                var item = BuiltInRegistries.ITEM.getValue(entry.getKey());
                var tier = tier(entry.getValue());
                if (tier == null) {
                    // a chance vanilla has no tier for
                    HearthAndHarvest.LOGGER.warn("Compostable chance {} for {} is not one of vanilla's tiers; skipped",
                        entry.getValue(), entry.getKey());
                    continue;
                }
                // The component points at the tier's registry key instead of storing the raw
                // chance.
                context.modify(item, b -> b.set(DataComponents.COMPOSTABLE, new Compostable(tier)));
            }
        });
    }

    /** Maps a compost chance to vanilla's matching compostable tier, or null if there is none. */
    private static ResourceKey<ContextIntProvider> tier(float chance) {
        final String name;
        // A small tolerance absorbs float rounding from the parsed JSON. For example, 0.65 matches
        // the medium tier, while 0.7 matches nothing and returns null.
        if (Math.abs(chance - 0.30f) < 1e-4f) name = "compostable/low";
        else if (Math.abs(chance - 0.50f) < 1e-4f) name = "compostable/low_medium";
        else if (Math.abs(chance - 0.65f) < 1e-4f) name = "compostable/medium";
        else if (Math.abs(chance - 0.85f) < 1e-4f) name = "compostable/medium_high";
        else if (Math.abs(chance - 1.0f) < 1e-4f) name = "compostable/always_add_one";
        else return null; // no matching tier
        // Tier names resolve in the minecraft namespace, under the context int provider registry.
        return ResourceKey.create(Registries.CONTEXT_INT_PROVIDER, Identifier.withDefaultNamespace(name));
    }

    private static Map<Identifier, Float> read() {
        // LinkedHashMap keeps file order, so components are applied and warnings logged in the
        // order entries appear.
        Map<Identifier, Float> out = new LinkedHashMap<>();
        try (var in = Compostables.class.getResourceAsStream(FILE)) {
            if (in == null) throw new IllegalStateException("missing " + FILE);
            var values = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("values");
            for (var e : values.entrySet()) {
                JsonElement v = e.getValue();
                // An entry may be a bare number or an object with a chance field. For example,
                // both 0.3 and {"chance": 0.3} yield 0.3f.
                float chance = v.isJsonObject() ? v.getAsJsonObject().get("chance").getAsFloat() : v.getAsFloat();
                out.put(Identifier.parse(e.getKey()), chance);
            }
        } catch (Exception ex) {
            // Any failure, including the missing-file exception thrown just above and malformed
            // JSON, is rethrown as one IllegalStateException naming the file.
            throw new IllegalStateException("Hearth and Harvest: could not read " + FILE, ex);
        }
        return out;
    }
}
