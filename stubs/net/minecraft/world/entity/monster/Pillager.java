// Stand-in for Minecraft's Pillager.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * No goals or crossbow behavior here, unlike Minecraft's Pillager.
 */
public class Pillager extends PatrollingMonster {
    public Pillager(EntityType<?> type, Level level) { super(type, level); }
}
