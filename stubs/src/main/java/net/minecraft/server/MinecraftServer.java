// Stand-in for Minecraft.
package net.minecraft.server;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.storage.loot.LootTable;

public class MinecraftServer {
    private final Registry<LootTable> lootTables = new Registry<>(Registries.LOOT_TABLE, null, null);

    /**
     * Minecraft returns a holder of reloadable registries here instead.
     */
    public Registry<LootTable> reloadableRegistries() { return lootTables; }
}
