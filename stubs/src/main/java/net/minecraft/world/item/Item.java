// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;

public class Item {
    private final Holder.Reference<Item> builtInRegistryHolder = new Holder.Reference<>(null, this);
    private DataComponentMap components;

    public Item(Properties properties) { this.components = properties.components.build(); }

    public Holder.Reference<Item> builtInRegistryHolder() { return builtInRegistryHolder; }

    public DataComponentMap components() { return components; }

    public void modifyComponents(Consumer<DataComponentMap.Builder> change) {
        DataComponentMap.Builder builder = DataComponentMap.builder().addAll(components);
        change.accept(builder);
        components = builder.build();
    }

    /**
     * Always false here; Minecraft's gives true for an enchanted stack or a glint override
     * component.
     */
    public boolean isFoil(ItemStack stack) { return false; }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public static class Properties {
        private final DataComponentMap.Builder components = DataComponentMap.builder();

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.set(type, value);
            return this;
        }
    }
}
