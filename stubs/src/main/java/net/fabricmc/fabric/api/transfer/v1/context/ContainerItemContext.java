// Stand-in for Fabric API.
package net.fabricmc.fabric.api.transfer.v1.context;

import net.minecraft.world.item.ItemStack;

public final class ContainerItemContext {
    private ItemStack stack;

    private ContainerItemContext(ItemStack stack) { this.stack = stack; }

    public static ContainerItemContext withInitial(ItemStack stack) { return new ContainerItemContext(stack); }

    public ItemStack getItemStack() { return stack; }

    /**
     * Swaps the stack outright; Fabric API's exchange is transactional.
     */
    public void exchange(ItemStack replacement) { stack = replacement; }
}
