/*
 * Registers the mod's content and gameplay hooks with the Fabric loader by recreating the
 * lifecycle and game events the common code expects. It builds the shared mod instance, flushes
 * the queued registrations, then passes freshly made event objects to the common registration
 * methods. Data maps, fuels, loot modifiers and worldgen are set up in a fixed order. Fabric
 * callbacks are bridged to the HHEvents handlers. The static mod field carries the instance into
 * the server-starting callback.
 */
package alabaster.hearthandharvest.fabric;

import alabaster.hearthandharvest.HearthAndHarvest;
import alabaster.hearthandharvest.common.block.entity.CaskBlockEntity;
import alabaster.hearthandharvest.common.block.entity.KegBlockEntity;
import alabaster.hearthandharvest.common.block.trellis.TrellisPlant;
import alabaster.hearthandharvest.common.event.CapabilityRegistration;
import alabaster.hearthandharvest.common.item.ManureItem;
import alabaster.hearthandharvest.common.item.TrellisBlockItem;
import alabaster.hearthandharvest.common.network.HHModNetworking;
import alabaster.hearthandharvest.common.registry.HHDataMaps;
import alabaster.hearthandharvest.common.registry.HHModBlockEntities;
import alabaster.hearthandharvest.common.registry.HHModRecipeSerializers;
import alabaster.hearthandharvest.common.worldgen.VillageCrops;
import alabaster.hearthandharvest.fabric.capabilities.RegisterCapabilitiesEvent;
import alabaster.hearthandharvest.fabric.common.DeferredSpawnEggItem;
import alabaster.hearthandharvest.fabric.common.PersistentData;
import alabaster.hearthandharvest.fabric.common.extensions.IItemExtension;
import alabaster.hearthandharvest.fabric.common.util.TriState;
import alabaster.hearthandharvest.fabric.entity.ShoulderCrows;
import alabaster.hearthandharvest.fabric.event.BlockEntityTypeAddBlocksEvent;
import alabaster.hearthandharvest.fabric.event.HHEvents;
import alabaster.hearthandharvest.fabric.event.entity.EntityAttributeCreationEvent;
import alabaster.hearthandharvest.fabric.event.entity.RegisterSpawnPlacementsEvent;
import alabaster.hearthandharvest.fabric.event.entity.player.PlayerInteractEvent;
import alabaster.hearthandharvest.fabric.event.level.BlockEvent;
import alabaster.hearthandharvest.fabric.event.level.ChunkEvent;
import alabaster.hearthandharvest.fabric.event.server.ServerAboutToStartEvent;
import alabaster.hearthandharvest.fabric.event.server.ServerStartingEvent;
import alabaster.hearthandharvest.fabric.event.tick.LevelTickEvent;
import alabaster.hearthandharvest.fabric.eventbus.IEventBus;
import alabaster.hearthandharvest.fabric.eventbus.lifecycle.FMLCommonSetupEvent;
import alabaster.hearthandharvest.fabric.fluids.FluidType;
import alabaster.hearthandharvest.fabric.fluids.MilkFluid;
import alabaster.hearthandharvest.fabric.fml.ModContainer;
import alabaster.hearthandharvest.fabric.loot.AddItemModifier;
import alabaster.hearthandharvest.fabric.loot.CanItemPerformAbility;
import alabaster.hearthandharvest.fabric.loot.GlobalLootModifiers;
import alabaster.hearthandharvest.fabric.network.RegisterPayloadHandlersEvent;
import alabaster.hearthandharvest.fabric.registries.DataPackRegistryEvent;
import alabaster.hearthandharvest.fabric.registries.DeferredRegister;
import alabaster.hearthandharvest.fabric.registries.datamaps.Compostables;
import alabaster.hearthandharvest.fabric.registries.datamaps.DataMapLoader;
import alabaster.hearthandharvest.fabric.registries.datamaps.NeoForgeBuiltinDataMaps;
import alabaster.hearthandharvest.fabric.registries.datamaps.RegisterDataMapTypesEvent;
import alabaster.hearthandharvest.fabric.worldgen.HHBiomeModifications;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.fabricmc.fabric.api.recipe.v1.sync.RecipeSynchronization;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CookingFuel;
import net.minecraft.world.item.context.UseOnContext;

public final class HearthAndHarvestFabric implements ModInitializer {
    /**
     * Set once in onInitialize and read later by the SERVER_STARTING listener, so that listener
     * must not run before initialization.
     */
    private static HearthAndHarvest mod;

    @Override
    public void onInitialize() {
        // The constructor must come first: the flush and every .get() below depend on the
        // registrations it queues on the mod bus.
        mod = new HearthAndHarvest(IEventBus.MOD, new ModContainer("hearthandharvest"));
        // Pushes all queued deferred registrations into the real registries, so the serializer
        // lookups on the next lines resolve to registered objects.
        DeferredRegister.flushAll();
        // Each custom recipe serializer is marked for syncing to clients so they receive recipes
        // of these types.
        RecipeSynchronization.synchronizeRecipeSerializer(HHModRecipeSerializers.AGING.get());
        RecipeSynchronization.synchronizeRecipeSerializer(HHModRecipeSerializers.STOMPING.get());
        RecipeSynchronization.synchronizeRecipeSerializer(HHModRecipeSerializers.FERMENTING.get());
        RecipeSynchronization.synchronizeRecipeSerializer(HHModRecipeSerializers.BOTTLE_CRATE.get());
        TrellisPlant.onNewRegistry(new DataPackRegistryEvent.NewRegistry());
        PersistentData.init();
        FluidType.registerFabricAttributes();
        MilkFluid.registerBucketStorage();
        mod.registerAttributes(new EntityAttributeCreationEvent());
        HearthAndHarvest.registerSpawnPlacements(new RegisterSpawnPlacementsEvent());
        // One event instance is shared by the three registration calls, so all their capability
        // registrations collect in the same object.
        RegisterCapabilitiesEvent regEvent = new RegisterCapabilitiesEvent();
        CaskBlockEntity.registerCapabilities(regEvent);
        KegBlockEntity.registerCapabilities(regEvent);
        CapabilityRegistration.registerCapabilities(regEvent);
        HHModNetworking.onRegisterPayloads(new RegisterPayloadHandlersEvent());

        HHDataMaps.registerDataMaps(new RegisterDataMapTypesEvent());
        Compostables.init();
        NeoForgeBuiltinDataMaps.init();
        // The listener is attached before init starts loading, so it also sees the first load and
        // can build the extra data from the finished maps.
        DataMapLoader.addListener(HHDataMaps.Reload::onDataMapsUpdated); // Load extra data map info after datamaps are loaded
        DataMapLoader.init(); // launch loading

        DeferredSpawnEggItem.registerDispenseBehaviors();
        // Common setup runs after all registries, capabilities and data maps above are in place.
        mod.commonSetup(new FMLCommonSetupEvent());
        registerFuels();
        ShoulderCrows.init();
        HHBiomeModifications.init();
        CanItemPerformAbility.registerIfAbsent();
        new GlobalLootModifiers.Serializers("farmersdelight").register("add_item", () -> AddItemModifier.CODEC);
        GlobalLootModifiers.init();

        ServerTickEvents.END_LEVEL_TICK.register(serverLevel -> HHEvents.levelTickPost(new LevelTickEvent.Post(serverLevel)));
        ServerChunkEvents.CHUNK_LOAD.register((serverLevel, levelChunk, generated) -> HHEvents.chunkLoad(new ChunkEvent.Load(serverLevel, levelChunk)));
        // Always returns true, so the handler can observe breaks but this hook never cancels one.
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> {
            HHEvents.blockBreak(new BlockEvent.BreakEvent(level, pos, state, player));
            return true;
        });

        // Custom events from forge here
        UseBlockCallback.EVENT.register((player, level, hand, hitVec) -> {
            var event = new PlayerInteractEvent.RightClickBlock(player, hand, hitVec.getBlockPos(), hitVec);
            // When the shared handler reports the click as handled, its chosen cancellation result
            // is returned and item use is skipped.
            if (HHEvents.rightClickBlock(event)) {
                return event.getCancellationResult();
            }

            InteractionResult useItemResult = InteractionResult.PASS;
            ItemStack itemStack = player.getItemInHand(hand);
            // Spectators and events whose use-item flag is FALSE skip the item hook. Otherwise
            // items without IItemExtension leave PASS, which lets vanilla handling continue.
            if(!player.isSpectator() && event.getUseItem() != TriState.FALSE) {
                UseOnContext useOnContext = new UseOnContext(player, hand, hitVec);
                Item item = itemStack.getItem();
                if(item instanceof IItemExtension neoItem) {
                    useItemResult = neoItem.onItemUseFirst(itemStack, useOnContext);
                }

            }

            return useItemResult;
        });
        // The three starting listeners run in registration order: village crops first, then the
        // mod's own server start, then cabinet blocks.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> VillageCrops.addVillageCrops(new ServerAboutToStartEvent(server)));
        ServerLifecycleEvents.SERVER_STARTING.register(server -> mod.onServerStarting(new ServerStartingEvent(server)));
        ServerLifecycleEvents.SERVER_STARTING.register(server -> addCabinetBlocks());
    }

    private static void registerFuels() {
        DefaultItemComponentEvents.MODIFY.register(modification -> {
            // A local record keeps the item together with the per-item logic, and the loop below
            // builds one per registered item.
            record Handler(Item item) {
                void handle(DefaultItemComponentEvents.ModifyContext context) {
                    int burnTime;
                    if (this.item instanceof ManureItem manureItem) {
                        // The burn time comes from the item's own getBurnTime with no recipe type,
                        // so it does not vary by furnace kind.
                        burnTime = manureItem.getBurnTime(new ItemStack(this.item), null);
                    } else if (this.item instanceof TrellisBlockItem trellisItem) {
                        burnTime = trellisItem.getBurnTime(new ItemStack(this.item), null);
                    } else {
                        // Items that are neither manure nor trellis items keep their default
                        // components.
                        return;
                    }

                    // Burn times map to existing cooking time keys. For example, a trellis item
                    // reporting 300 ticks gets "cooking/time_wood_blocks". Any value other than
                    // 200 or 300 throws and aborts the component modification, so a new burn time
                    // needs a matching case here.
                    var fuelSource = switch (burnTime) {
                        case 200 -> "cooking/time_wood_items_large";
                        case 300 -> "cooking/time_wood_blocks";
                        default -> throw new IllegalStateException("no vanilla 26.3 burn time of %s ticks for %s".formatted(burnTime, this.item));
                    };
                    var fuel = new CookingFuel(
                            ResourceKey.create(Registries.CONTEXT_INT_PROVIDER, Identifier.withDefaultNamespace(fuelSource)),
                            ResourceKey.create(Registries.CONTEXT_FLOAT_PROVIDER, Identifier.withDefaultNamespace("cooking/speed_default"))
                    );
                    context.modify(this.item, builder -> builder.set(DataComponents.COOKING_FUEL, fuel));
                }
            }

            // Walks the whole item registry every time the modify event fires, letting the handler
            // pick out the relevant items.
            for (Item item : BuiltInRegistries.ITEM) {
                new Handler(item).handle(modification);
            }
        });
    }

    /**
     * Public and static so it can run from the starting callback, once block entity types exist,
     * and add cabinet blocks to them.
     */
    public static void addCabinetBlocks() {
        HHModBlockEntities.addCabinetsBlockEntities(new BlockEntityTypeAddBlocksEvent());
    }
}
