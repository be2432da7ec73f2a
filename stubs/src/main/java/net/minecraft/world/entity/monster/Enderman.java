// Stand-in for Minecraft.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Enderman extends Entity {
    /**
     * Takes only the level; Minecraft's constructor also needs the entity type.
     */
    public Enderman(Level level) { super(level); }
}
