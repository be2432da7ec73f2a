// Stand-in for Minecraft; the renderer is not rebuilt.
package net.minecraft.client.player;

import net.minecraft.world.item.*;

public class FirstPersonHandsAndItems {
    private ItemStack mainHandItem = new ItemStack(Items.AIR);
    private ItemStack offHandItem = new ItemStack(Items.AIR);

    public void tick(LocalPlayer player) {
    }
}
