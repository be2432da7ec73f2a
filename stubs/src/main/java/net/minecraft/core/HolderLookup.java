// Stand-in for Minecraft; all registries here are built in, so the context adds nothing.
package net.minecraft.core;

import com.mojang.serialization.DynamicOps;

public interface HolderLookup {
    interface Provider {
        default <V> DynamicOps<V> createSerializationContext(DynamicOps<V> ops) { return ops; }
    }
}
