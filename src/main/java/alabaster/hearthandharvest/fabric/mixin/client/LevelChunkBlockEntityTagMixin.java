/*
 * Wraps the callback that applies each block entity tag of a full chunk packet. Tags for block
 * entities that implement IBlockEntityExtension go to their own handler, and all others go to the
 * original callback. The wrapper looks up the block entity itself, so it works before any tag
 * reaches vanilla code.
 */
package alabaster.hearthandharvest.fabric.mixin.client;

import alabaster.hearthandharvest.fabric.common.extensions.IBlockEntityExtension;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundLevelChunkPacketData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Passes the block entity tags of a chunk packet in {@code replaceWithPacketData} to
 * {@code handleUpdateTag} when the block entity implements {@link IBlockEntityExtension}, by replacing
 * the output callback (arg 2) of the {@code forEachBlockEntityTag} call. Other block entities keep
 * the vanilla callback.
 */
@Mixin(LevelChunk.class)
public abstract class LevelChunkBlockEntityTagMixin {

    @Shadow
    public abstract BlockEntity getBlockEntity(BlockPos pos, LevelChunk.EntityCreationType type);

    @Shadow
    public abstract Level getLevel();

    /**
     * require = 1 makes Mixin fail loudly if the forEachBlockEntityTag call in
     * replaceWithPacketData is not matched, instead of silently dropping the hook.
     */
    @ModifyArg(
            method = "replaceWithPacketData",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/network/protocol/game/ClientboundLevelChunkPacketData;forEachBlockEntityTag(IILnet/minecraft/network/protocol/game/ClientboundLevelChunkPacketData$BlockEntityTagOutput;)V"
            ),
            index = 2,
            require = 1
    )
    private ClientboundLevelChunkPacketData.BlockEntityTagOutput hearthandharvest$handleUpdateTag(ClientboundLevelChunkPacketData.BlockEntityTagOutput vanilla) {
        return (pos, type, nbt) -> {
            // IMMEDIATE creation makes the chunk build the block entity now if it has none at pos.
            // This gives the extension a target even for block entities that arrive only in this
            // packet.
            BlockEntity blockEntity = this.getBlockEntity(pos, LevelChunk.EntityCreationType.IMMEDIATE);
            // A null tag, a type mismatch between packet and existing entity, or a plain block
            // entity all fall through to the vanilla callback unchanged.
            if (blockEntity != null
                    && nbt != null
                    && blockEntity.getType() == type
                    && blockEntity instanceof IBlockEntityExtension ext) {
                // The level's registry access is passed along so the handler can decode
                // registry-dependent data in the tag.
                ext.handleUpdateTag(nbt, this.getLevel().registryAccess());
            } else {
                vanilla.accept(pos, type, nbt);
            }
        };
    }
}
