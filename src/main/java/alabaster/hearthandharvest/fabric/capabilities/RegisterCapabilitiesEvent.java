/*
 * Forwards a block entity's provider straight to a Fabric BlockApiLookup. Registration therefore
 * happens during the call, and the event object keeps no state.
 */
package alabaster.hearthandharvest.fabric.capabilities;

import java.util.function.BiFunction;

import net.fabricmc.fabric.api.lookup.v1.block.BlockApiLookup;
import net.minecraft.world.level.block.entity.*;

public final class RegisterCapabilitiesEvent {
    /**
     * The argument order flips here: the lookup takes the provider first, then the type.
     */
    public <A, C, T extends BlockEntity> void registerBlockEntity(BlockApiLookup<A, C> lookup, BlockEntityType<T> type, BiFunction<? super T, C, A> provider) {
        lookup.registerForBlockEntity(provider, type);
    }
}
