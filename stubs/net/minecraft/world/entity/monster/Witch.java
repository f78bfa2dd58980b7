// Stand-in for Minecraft's Witch.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * No goals or potion behavior here, unlike Minecraft's Witch.
 */
public class Witch extends PatrollingMonster {
    public Witch(EntityType<?> type, Level level) { super(type, level); }
}
