/*
 * A data-pack registry of trellis plants, where each entry names one block by its registry id.
 * onNewRegistry registers it under hearthandharvest:trellis_plant as a synced registry, using the
 * same codec on disk and over the network, so clients receive the entries too.
 */
package alabaster.hearthandharvest.common.block.trellis;

import alabaster.hearthandharvest.HearthAndHarvest;
import alabaster.hearthandharvest.fabric.registries.DataPackRegistryEvent;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.Block;

public record TrellisPlant(Block block) {
    public static final ResourceKey<Registry<TrellisPlant>> REGISTRY_KEY =
            ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath(HearthAndHarvest.MODID, "trellis_plant"));
    /**
     * Reads {"block": "namespace:path"}. A block id missing from the block registry fails to
     * decode.
     */
    public static final Codec<TrellisPlant> CODEC = RecordCodecBuilder.create(i -> i.group(
            BuiltInRegistries.BLOCK.byNameCodec().fieldOf("block").forGetter(TrellisPlant::block)
    ).apply(i, TrellisPlant::new));

    public static void onNewRegistry(DataPackRegistryEvent.NewRegistry event) {
        event.dataPackRegistry(REGISTRY_KEY, CODEC, CODEC);
    }
}
