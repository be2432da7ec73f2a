/*
 * Brings NeoForge's furnace fuel, oxidizable and waxable data maps to Fabric. init registers the
 * three map types with DataMapLoader and sets the COOKING_FUEL component on this mod's fuel items
 * from the bundled JSON. It then feeds this mod's copper pairs from the bundled JSON into Fabric's
 * OxidizableBlocksRegistry, and repeats that from the loaded maps whenever block data maps load.
 * Two maps keyed by source block record what has been handed to Fabric, so the startup pass and
 * later reloads never register a source twice. Fabric's tables cannot be changed once filled,
 * which is why conflicting targets are only logged.
 */
package alabaster.hearthandharvest.fabric.registries.datamaps;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.fabricmc.fabric.api.registry.OxidizableBlocksRegistry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.CookingFuel;
import net.minecraft.world.level.block.Block;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * NeoForge's built-in data maps (furnace fuels, oxidizables, waxables) on Fabric. This mod's entries are applied
 * through vanilla item components and Fabric's {@link OxidizableBlocksRegistry}.
 */
public final class NeoForgeBuiltinDataMaps {

    private NeoForgeBuiltinDataMaps() {}

    private static final Logger LOGGER = LogManager.getLogger("hearthandharvest-datamaps");

    // ---------------------------------------------------------------------
    // Furnace fuel - wired through Fabric's Item API
    // ---------------------------------------------------------------------

    /**
     * Burn duration in ticks.
     */
    public record FurnaceFuel(int burnTime) {
        /**
         * Bare positive-int form, used both as the fallback when decoding and as the synced
         * network codec.
         */
        static final Codec<FurnaceFuel> BURN_TIME_CODEC = ExtraCodecs.POSITIVE_INT.xmap(FurnaceFuel::new, FurnaceFuel::burnTime);

        /**
         * Decoding accepts {"burn_time": n} or a bare n, and encoding uses the object form, the
         * first codec given to withAlternative.
         */
        static final Codec<FurnaceFuel> CODEC = Codec.withAlternative(RecordCodecBuilder.create(b -> b.group(
            ExtraCodecs.POSITIVE_INT.fieldOf("burn_time").forGetter(FurnaceFuel::burnTime)
        ).apply(b, FurnaceFuel::new)), BURN_TIME_CODEC);
    }

    public static final DataMapType<Item, FurnaceFuel> FURNACE_FUELS =
        DataMapType.builder(
                id("furnace_fuels"),
                Registries.ITEM,
                FurnaceFuel.CODEC)
            .synced(FurnaceFuel.BURN_TIME_CODEC, false)
            .build();

    // ---------------------------------------------------------------------
    // Copper oxidation and waxing - wired through Fabric's OxidizableBlocksRegistry
    // ---------------------------------------------------------------------

    /**
     * The block a block oxidizes into.
     */
    public record Oxidizable(Block nextOxidationStage) {
        /**
         * Bare block-id form of an oxidation entry, used as the fallback when decoding and for
         * syncing.
         */
        static final Codec<Oxidizable> OXIDIZABLE_CODEC = BuiltInRegistries.BLOCK.byNameCodec().xmap(Oxidizable::new, Oxidizable::nextOxidationStage);

        /**
         * Accepts {"next_oxidation_stage": id} or a bare block id, encoding in the object form.
         */
        static final Codec<Oxidizable> CODEC = Codec.withAlternative(RecordCodecBuilder.create(b -> b.group(
            BuiltInRegistries.BLOCK.byNameCodec().fieldOf("next_oxidation_stage").forGetter(Oxidizable::nextOxidationStage)
        ).apply(b, Oxidizable::new)), OXIDIZABLE_CODEC);
    }

    public static final DataMapType<Block, Oxidizable> OXIDIZABLES =
        DataMapType.builder(
                id("oxidizables"),
                Registries.BLOCK,
                Oxidizable.CODEC)
            .synced(Oxidizable.OXIDIZABLE_CODEC, false)
            .build();

    /**
     * The waxed form of a block.
     */
    public record Waxable(Block waxed) {
        /**
         * Bare block-id form of a waxing entry, used as the fallback when decoding and for
         * syncing.
         */
        static final Codec<Waxable> WAXABLE_CODEC = BuiltInRegistries.BLOCK.byNameCodec().xmap(Waxable::new, Waxable::waxed);

        /**
         * Accepts {"waxed": id} or a bare block id, encoding in the object form.
         */
        static final Codec<Waxable> CODEC = Codec.withAlternative(RecordCodecBuilder.create(b -> b.group(
            BuiltInRegistries.BLOCK.byNameCodec().fieldOf("waxed").forGetter(Waxable::waxed)
        ).apply(b, Waxable::new)), WAXABLE_CODEC);
    }

    public static final DataMapType<Block, Waxable> WAXABLES =
        DataMapType.builder(
                id("waxables"),
                Registries.BLOCK,
                Waxable.CODEC)
            .synced(Waxable.WAXABLE_CODEC, false)
            .build();

    /** Pairs already registered with Fabric's tables, keyed by source block, so none is registered twice. */
    private static final Map<Block, Block> APPLIED_OXIDATION = new HashMap<>();
    /**
     * Waxing counterpart of APPLIED_OXIDATION, filled only by pair.
     */
    private static final Map<Block, Block> APPLIED_WAXING = new HashMap<>();

    private static final String FUEL_FILE = "/data/neoforge/data_maps/item/furnace_fuels.json";

    /**
     * Pairs from the jar are registered at startup, before any data map load. The listener then
     * adds pairs that data packs supply, and the applied maps keep overlapping entries from being
     * registered twice.
     */
    public static void init() {
        DataMapLoader.register(FURNACE_FUELS);
        DataMapLoader.register(OXIDIZABLES);
        DataMapLoader.register(WAXABLES);
        registerFuels();
        // this mod's pairs bundled in the jar
        applyCopperFromJar();
        // and again whenever the block data maps are loaded
        DataMapLoader.addListener(event -> event.ifRegistry(Registries.BLOCK, registry -> applyCopper()));
    }

    /**
     * Burn times that have a vanilla cooking time provider.
     */
    private static final Map<Integer, String> VANILLA_BURN_TIMES = Map.of(
        100, "cooking/time_wood_items_extra_small",
        200, "cooking/time_wood_items_large",
        300, "cooking/time_wood_blocks",
        1200, "cooking/time_boats",
        1600, "cooking/time_coal",
        2400, "cooking/time_blaze_rod",
        16000, "cooking/time_coal_block",
        20000, "cooking/time_lava_bucket"
    );

    /**
     * Sets the {@code COOKING_FUEL} component on this mod's items listed in the jar's furnace fuel data map.
     */
    private static void registerFuels() {
        Map<Identifier, CookingFuel> fuels = new LinkedHashMap<>();
        try (var in = NeoForgeBuiltinDataMaps.class.getResourceAsStream(FUEL_FILE)) {
            // This exception is thrown inside the try but is not an IOException, so it propagates
            // as is. The same goes for JSON parse errors.
            if (in == null) throw new IllegalStateException("missing " + FUEL_FILE);
            var values = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("values");
            for (var e : values.entrySet()) {
                Identifier id = Identifier.parse(e.getKey());
                // Other mods' fuels in the same file are left alone.
                if (!id.getNamespace().equals("hearthandharvest")) continue;
                JsonElement v = e.getValue();
                // cookingFuel runs while reading, so an unsupported burn time throws during init,
                // not when components are built.
                fuels.put(id, cookingFuel(v.isJsonObject() ? v.getAsJsonObject().get("burn_time").getAsInt() : v.getAsInt(), id));
            }
        } catch (IOException ex) {
            throw new IllegalStateException("Hearth and Harvest: could not read " + FUEL_FILE, ex);
        }

        DefaultItemComponentEvents.MODIFY.register(context -> {
            for (var entry : fuels.entrySet()) {
                // getOptional skips ids that are not registered instead of failing.
                BuiltInRegistries.ITEM.getOptional(entry.getKey()).ifPresent(item ->
                    context.modify(item, b -> b.set(DataComponents.COOKING_FUEL, entry.getValue())));
            }
        });
    }

    /**
     * Resolves a burn time to vanilla's cooking time provider, or else to this mod's own provider, which must be
     * present in the jar.
     * <p>
     * A missing provider throws at startup, naming the item.
     */
    private static CookingFuel cookingFuel(int ticks, Identifier item) {
        // Example: 300 ticks maps to minecraft:cooking/time_wood_blocks. 400 ticks has no vanilla
        // entry and becomes hearthandharvest:cooking/time_400, which requires
        // /data/hearthandharvest/context_int_provider/cooking/time_400.json in the jar.
        String vanilla = VANILLA_BURN_TIMES.get(ticks);
        final Identifier time;
        if (vanilla != null) {
            time = Identifier.withDefaultNamespace(vanilla);
        } else {
            time = Identifier.fromNamespaceAndPath("hearthandharvest", "cooking/time_" + ticks);
            if (NeoForgeBuiltinDataMaps.class.getResource(
                    "/data/hearthandharvest/context_int_provider/" + time.getPath() + ".json") == null)
                throw new IllegalStateException("no 26.3 burn time of " + ticks + " ticks for " + item
                    + ": add data/hearthandharvest/context_int_provider/" + time.getPath() + ".json");
        }
        // every fuel uses vanilla's default cooking speed
        return new CookingFuel(
            ResourceKey.create(Registries.CONTEXT_INT_PROVIDER, time),
            ResourceKey.create(Registries.CONTEXT_FLOAT_PROVIDER, Identifier.withDefaultNamespace("cooking/speed_default")));
    }

    /**
     * The map types take NeoForge's ids so they read the same neoforge data map files that
     * NeoForge would.
     */
    private static Identifier id(String name) {
        return Identifier.fromNamespaceAndPath("neoforge", name);
    }

    /**
     * Filters loaded map entries to this mod's namespace, by the source block's key.
     */
    private static boolean ours(ResourceKey<?> key) {
        return key.identifier().getNamespace().equals("hearthandharvest");
    }

    private static void applyCopperFromJar() {
        // The boolean picks the Fabric table: true registers oxidation stages, false registers
        // waxed forms.
        jarPairs("/data/neoforge/data_maps/block/oxidizables.json", "next_oxidation_stage", APPLIED_OXIDATION, true);
        jarPairs("/data/neoforge/data_maps/block/waxables.json", "waxed", APPLIED_WAXING, false);
    }

    private static void jarPairs(String resource, String field, Map<Block, Block> applied, boolean oxidation) {
        try (var in = NeoForgeBuiltinDataMaps.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("missing " + resource);
            var values = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("values");
            for (var entry : values.entrySet()) {
                Identifier from = Identifier.parse(entry.getKey());
                if (!from.getNamespace().equals("hearthandharvest")) continue; // only this mod's entries
                JsonElement v = entry.getValue();
                // The target is read from the named field of an object entry, or from the entry
                // itself when it is a bare string.
                Identifier to = Identifier.parse(v.isJsonObject() ? v.getAsJsonObject().get(field).getAsString() : v.getAsString());
                // pairs with an unregistered block are skipped
                Optional<Block> fromBlock = BuiltInRegistries.BLOCK.getOptional(from);
                Optional<Block> toBlock = BuiltInRegistries.BLOCK.getOptional(to);
                if (fromBlock.isPresent() && toBlock.isPresent()) pair(applied, fromBlock.get(), toBlock.get(), oxidation);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Hearth and Harvest: could not read " + resource, e);
        }
    }

    /**
     * Synchronized so that overlapping listener calls cannot interleave on the shared applied
     * maps.
     */
    private static synchronized void applyCopper() {
        for (var mapped : OXIDIZABLES.values().entrySet()) {
            if (!ours(mapped.getKey())) continue;
            // Keys are resource keys, so the source block is looked up in the registry, while the
            // target is already a Block in the entry.
            pair(APPLIED_OXIDATION, BuiltInRegistries.BLOCK.getValue(mapped.getKey()), mapped.getValue().nextOxidationStage(), true);
        }
        for (var mapped : WAXABLES.values().entrySet()) {
            if (!ours(mapped.getKey())) continue;
            pair(APPLIED_WAXING, BuiltInRegistries.BLOCK.getValue(mapped.getKey()), mapped.getValue().waxed(), false);
        }
    }

    /**
     * Blocks are compared by reference. Example: A→B registered, then A→B again returns silently,
     * while A→C logs a warning and keeps B.
     */
    private static void pair(Map<Block, Block> applied, Block from, Block to, boolean oxidation) {
        Block previous = applied.get(from);
        if (previous == to) return; // already registered
        if (previous != null) {
            // a different target for an already registered source is not changed, only reported
            LOGGER.warn("Data map neoforge:{} now maps {} to {}, but Fabric's table already holds {} (it cannot be changed until restart)",
                oxidation ? "oxidizables" : "waxables",
                BuiltInRegistries.BLOCK.getKey(from), BuiltInRegistries.BLOCK.getKey(to), BuiltInRegistries.BLOCK.getKey(previous));
            return;
        }
        if (oxidation) OxidizableBlocksRegistry.registerNextStage(from, to);
        else OxidizableBlocksRegistry.registerWaxable(from, to);
        // Recorded only after Fabric accepts the pair, so a throwing register call leaves the
        // source unrecorded.
        applied.put(from, to);
    }
}
