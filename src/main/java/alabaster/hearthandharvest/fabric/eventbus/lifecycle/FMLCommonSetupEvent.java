package alabaster.hearthandharvest.fabric.eventbus.lifecycle;

/** NeoForge's common setup event, fired once registries, capabilities and data maps are in place. */
public final class FMLCommonSetupEvent {
}
