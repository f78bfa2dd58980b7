// Stand-in for Minecraft's Vindicator.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * No goals or axe behavior here, unlike Minecraft's Vindicator.
 */
public class Vindicator extends PatrollingMonster {
    public Vindicator(EntityType<?> type, Level level) { super(type, level); }
}
