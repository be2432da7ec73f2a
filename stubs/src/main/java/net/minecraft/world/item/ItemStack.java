// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.tags.TagKey;

public final class ItemStack {
    private final Item item;

    public ItemStack(Item item) { this.item = item; }

    public Item getItem() { return item; }

    /**
     * With no count kept, only air is empty; Minecraft's also checks the count.
     */
    public boolean isEmpty() { return item == Items.AIR; }

    public boolean is(TagKey<Item> tag) { return item.builtInRegistryHolder().is(tag); }

    public <T> T get(DataComponentType<? extends T> type) { return item.components().get(type); }

    public boolean hasFoil() { return item.isFoil(this); }
}
