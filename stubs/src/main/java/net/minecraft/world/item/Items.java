// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Items {
    public static final Item AIR = register("air");
    public static final Item BUCKET = register("bucket");
    public static final Item MILK_BUCKET = register("milk_bucket");

    /**
     * Default properties for all; Minecraft's buckets limit stack size.
     */
    private static Item register(String name) { return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), new Item(new Item.Properties())); }
}
