// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

public class Inventory {
    private int selectedSlot;

    public int getSelectedSlot() { return selectedSlot; }

    public void setSelectedSlot(int slot) { this.selectedSlot = slot; }
}
