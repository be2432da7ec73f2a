// Stand-in for Fabric API; the stand-in game saves no entities, so a persistent attachment is only accepted.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {
    public static <A> void createPersistent(Identifier id, Codec<A> codec) {}
}
