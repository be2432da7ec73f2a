// Stand-in for the Fabric loader and a dedicated server: runs the mod, starts a server over data packs, prints the result.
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

    public static void main(String[] args) throws Exception {
        loadMod();
        startServer(Arrays.stream(args).map(Path::of).toList());
        for (Item item : BuiltInRegistries.ITEM) {
            var fuel = item.components().get(DataComponents.COOKING_FUEL);
            var compost = item.components().get(DataComponents.COMPOSTABLE);
            if (item.toString().startsWith("hearthandharvest:")) System.out.println(item + ": cooking fuel " + (fuel == null ? "none" : fuel.time().identifier()
                    + " at " + fuel.speed().identifier()) + ", compostable " + (compost == null ? "no" : compost.chance().identifier()));
        }
        System.out.println("Oxidation pairs handed to Fabric: " + OxidizableBlocksRegistry.nextStages() + "\nWaxing pairs handed to Fabric: "
                + OxidizableBlocksRegistry.waxables() + "\nSynced recipe serializers: " + RecipeSynchronization.synchronizedSerializers().stream().map(BuiltInRegistries.RECIPE_SERIALIZER::getKey).toList()
                + "\nData maps: " + NeoForgeBuiltinDataMaps.FURNACE_FUELS.values() + " " + NeoForgeBuiltinDataMaps.OXIDIZABLES.values() + " " + NeoForgeBuiltinDataMaps.WAXABLES.values()
                + "\nGlobal loot modifiers: " + GlobalLootModifiers.modifiers());
    }

    public static synchronized void loadMod() throws Exception {
        if (loaded) return;
        loaded = true;
        List.of(Items.AIR, Fluids.EMPTY, DataComponents.COOKING_FUEL); // vanilla content registers as its classes load
        var mod = JsonParser.parseReader(new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        // Only main entrypoints written as plain class names are run; the Fabric loader also
        // accepts object entries with an adapter and has client and server lists.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        DefaultItemComponentEvents.MODIFY.invoker().modify(Item::modifyComponents);
    }

    public static MinecraftServer startServer(List<Path> dataPacks) throws Exception {
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
        List<Path> packs = new ArrayList<>(List.of(Path.of(Launcher.class.getResource("/fabric.mod.json").toURI()).getParent()));
        packs.addAll(dataPacks);
        // Data packs load after the starting event here; a real server has them loaded before it
        // starts.
        ResourceLoader.get(PackType.SERVER_DATA).reload(new ResourceManager(packs));
        return server;
    }
}
