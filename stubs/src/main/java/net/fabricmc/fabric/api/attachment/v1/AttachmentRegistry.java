// Stand-in for Fabric API's AttachmentRegistry: the persistent attachments, by id, with their codecs.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.*;

import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {
    public static final Map<Identifier, Codec<?>> PERSISTENT = new LinkedHashMap<>();

    public static <A> void createPersistent(Identifier id, Codec<A> codec) {
        if (PERSISTENT.putIfAbsent(id, codec) != null) throw new IllegalStateException(id + " is already registered");
    }
}
