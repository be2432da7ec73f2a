// Stand-in for Fabric API's AttachmentRegistry.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {
    private static final Map<Identifier, AttachmentType<?>> TYPES = new LinkedHashMap<>();

    public static <A> AttachmentType<A> createPersistent(Identifier id, Codec<A> codec) {
        AttachmentType<A> type = new AttachmentType<>(id, codec);
        if (TYPES.putIfAbsent(id, type) != null) throw new IllegalStateException("Attachment " + id + " is already registered");
        return type;
    }

    public static Map<Identifier, AttachmentType<?>> types() { return Map.copyOf(TYPES); }
}
