// Stand-in for Fabric API's ContainerItemContext: the one slot an item storage lives in.
package net.fabricmc.fabric.api.transfer.v1.context;

import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.world.item.ItemStack;

public final class ContainerItemContext {
    private ItemStack stack;

    private ContainerItemContext(ItemStack stack) {
        this.stack = stack;
    }

    public static ContainerItemContext withInitial(ItemStack stack) {
        return new ContainerItemContext(stack);
    }

    public ItemStack getItemStack() {
        return stack;
    }

    /** Puts another stack in the slot, undone if the transaction is not committed. */
    public void exchange(ItemStack replacement, Transaction transaction) {
        ItemStack previous = stack;
        stack = replacement;
        transaction.addCloseCallback(committed -> {
            if (!committed) stack = previous;
        });
    }
}
