// Stand-in for Minecraft's first-person hand renderer state; the renderer is not rebuilt here.
package net.minecraft.client.player;

import net.minecraft.world.item.*;

public class FirstPersonHandsAndItems {
    private ItemStack mainHandItem = new ItemStack(Items.AIR);
    private ItemStack offHandItem = new ItemStack(Items.AIR);

    /** Vanilla starts the re-equip animation here when a held stack differs from the stored one. */
    public void tick(LocalPlayer player) {
    }
}
