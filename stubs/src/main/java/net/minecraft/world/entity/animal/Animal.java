// Stand-in for Minecraft.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Animal extends Entity {
    /**
     * Takes only the level; Minecraft's constructor also needs the entity type.
     */
    public Animal(Level level) { super(level); }
}
