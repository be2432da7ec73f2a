/*
 * init creates a persistent Fabric attachment type with the id hearthandharvest:persistent_data,
 * whose data is a CompoundTag saved through its codec.
 */
package alabaster.hearthandharvest.fabric.common;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;

public final class PersistentData {
    private PersistentData() {}

    public static void init() {
        AttachmentRegistry.createPersistent(Identifier.fromNamespaceAndPath("hearthandharvest", "persistent_data"), CompoundTag.CODEC);
    }
}
