// Stand-in for the Fabric loader and a dedicated server: boots the stand-in game, runs the mod's main entrypoint,
// freezes the registries, starts a server over the mod's data and the data pack folders given, and prints the result.
package net.fabricmc.loader;

import alabaster.hearthandharvest.fabric.loot.GlobalLootModifiers;
import alabaster.hearthandharvest.fabric.registries.datamaps.NeoForgeBuiltinDataMaps;

import com.google.gson.*;

import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.*;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.fabricmc.fabric.api.recipe.v1.sync.RecipeSynchronization;
import net.fabricmc.fabric.api.registry.OxidizableBlocksRegistry;
import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.*;
import net.minecraft.world.level.material.Fluids;

public final class Launcher {
    private static boolean loaded;

    /** Arguments: data pack folders, each holding data/. */
    public static void main(String[] args) throws Exception {
        loadMod();
        startServer(Arrays.stream(args).map(Path::of).toList());
        for (Item item : BuiltInRegistries.ITEM) {
            var fuel = item.components().get(DataComponents.COOKING_FUEL);
            var compostable = item.components().get(DataComponents.COMPOSTABLE);
            if (item.toString().startsWith("hearthandharvest:")) System.out.println(item + ": cooking fuel " + (fuel == null ? "none" : fuel.time().identifier()
                    + " at " + fuel.speed().identifier()) + ", compostable " + (compostable == null ? "no" : compostable.chance().identifier()));
        }
        System.out.println("Oxidation pairs handed to Fabric: " + OxidizableBlocksRegistry.nextStages() + "\nWaxing pairs handed to Fabric: "
                + OxidizableBlocksRegistry.waxables() + "\nSynced recipe serializers: "
                + RecipeSynchronization.synchronizedSerializers().stream().map(BuiltInRegistries.RECIPE_SERIALIZER::getKey).toList());
        for (var type : List.of(NeoForgeBuiltinDataMaps.FURNACE_FUELS, NeoForgeBuiltinDataMaps.OXIDIZABLES, NeoForgeBuiltinDataMaps.WAXABLES)) {
            System.out.println("Data map " + type.id() + ": " + type.values());
        }
        System.out.println("Global loot modifiers: " + GlobalLootModifiers.modifiers());
    }

    /** Once per run: the main entrypoints, then the freeze, which builds the items' default components. */
    public static synchronized void loadMod() throws Exception {
        if (loaded) return;
        loaded = true;
        List.of(Items.AIR, Fluids.EMPTY, DataComponents.COOKING_FUEL); // vanilla content registers as its classes load
        var mod = JsonParser.parseReader(new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        DefaultItemComponentEvents.MODIFY.invoker().modify(Item::modifyComponents);
    }

    /** SERVER_STARTING, then the server data reload over the mod's own data/ and the packs, later packs winning. */
    public static MinecraftServer startServer(List<Path> dataPacks) throws Exception {
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
        List<Path> packs = new ArrayList<>(List.of(Path.of(Launcher.class.getResource("/fabric.mod.json").toURI()).getParent()));
        packs.addAll(dataPacks);
        ResourceLoader.get(PackType.SERVER_DATA).reload(new ResourceManager(packs));
        return server;
    }
}
