package alabaster.hearthandharvest;

import alabaster.hearthandharvest.common.registry.*;
import alabaster.hearthandharvest.fabric.event.entity.*;
import alabaster.hearthandharvest.fabric.event.server.ServerStartingEvent;
import alabaster.hearthandharvest.fabric.eventbus.IEventBus;
import alabaster.hearthandharvest.fabric.eventbus.lifecycle.FMLCommonSetupEvent;
import alabaster.hearthandharvest.fabric.fluids.MilkFluid;
import alabaster.hearthandharvest.fabric.fml.ModContainer;

import org.apache.logging.log4j.*;

public final class HearthAndHarvest {
    public static final String MODID = "hearthandharvest";
    public static final Logger LOGGER = LogManager.getLogger(MODID);

    public HearthAndHarvest(IEventBus modEventBus, ModContainer modContainer) {
        // Blocks come before the items and block entity types whose suppliers read them.
        HHModBlocks.BLOCKS.register(modEventBus);
        HHModItems.ITEMS.register(modEventBus);
        HHModBlockEntities.BLOCK_ENTITY_TYPES.register(modEventBus);
        HHModRecipeSerializers.RECIPE_SERIALIZERS.register(modEventBus);
        MilkFluid.FLUIDS.register(modEventBus);
    }

    public void registerAttributes(EntityAttributeCreationEvent event) {
        // This code base registers no entity types.
    }

    public static void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        // This code base registers no entity types.
    }

    public void commonSetup(FMLCommonSetupEvent event) {
        // This code base has no common setup work.
    }

    public void onServerStarting(ServerStartingEvent event) {
        // This code base has no server start work.
    }
}
