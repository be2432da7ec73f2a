// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> AXES = TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace("axes"));
    public static final TagKey<Item> HOES = TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace("hoes"));
}
