/*
 * Before each tick of the first-person hand renderer, lets a held item that implements
 * IItemExtension veto the re-equip animation by replacing the stored stack with the new one, so
 * that tick's own comparison finds nothing to animate. The main hand also reports whether the
 * selected hotbar slot changed, tracked across ticks in a private field.
 */
package alabaster.hearthandharvest.fabric.mixin.client;

import alabaster.hearthandharvest.fabric.common.extensions.IItemExtension;

import net.minecraft.client.player.FirstPersonHandsAndItems;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Lets {@link IItemExtension#shouldCauseReequipAnimation} skip the equip animation on item switch.
 */
@Mixin(FirstPersonHandsAndItems.class)
public abstract class ItemInHandRendererMixin {

    @Shadow
    private ItemStack mainHandItem;
    @Shadow
    private ItemStack offHandItem;

    /**
     * Last selected slot seen; starts at 0 and is only updated while both main-hand stacks are
     * non-empty.
     */
    @Unique
    private int hearthandharvest$slotMainHand = 0;

    @Inject(method = "tick", at = @At("HEAD"))
    private void hearthandharvest$reequip(LocalPlayer player, CallbackInfo ci) {
        if (player == null || player.isHandsBusy()) {
            return;
        }

        ItemStack newMain = player.getMainHandItem();
        // Empty stacks skip the hook. Example: recorded slot 3, player moves to slot 5 holding
        // items in both: changed is true and 5 is recorded.
        if (!mainHandItem.isEmpty() && !newMain.isEmpty()) {
            int slot = player.getInventory().getSelectedSlot();
            boolean changed = slot != hearthandharvest$slotMainHand;
            hearthandharvest$slotMainHand = slot;
            if (mainHandItem.getItem() instanceof IItemExtension itemEx
                    && !itemEx.shouldCauseReequipAnimation(mainHandItem, newMain, changed)) {
                mainHandItem = newMain;
            }
        }
        ItemStack newOff = player.getOffhandItem();
        // The off hand has no slot to track, so it always reports no slot change.
        if (!offHandItem.isEmpty() && !newOff.isEmpty() && offHandItem.getItem() instanceof IItemExtension itemEx
                && !itemEx.shouldCauseReequipAnimation(offHandItem, newOff, false)) {
            offHandItem = newOff;
        }
    }
}
