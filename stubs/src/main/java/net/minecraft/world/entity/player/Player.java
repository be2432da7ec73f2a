// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final Inventory inventory = new Inventory();

    public Player(Level level) { super(level); }

    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, new ItemStack(Items.AIR)); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }

    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }

    /**
     * Always false here; Minecraft's answers from the player's game mode.
     */
    public boolean isSpectator() { return false; }

    public Inventory getInventory() { return inventory; }

    public static class Inventory {
        private int selectedSlot;

        public int getSelectedSlot() { return selectedSlot; }

        public void setSelectedSlot(int slot) { this.selectedSlot = slot; }
    }
}
