// Stand-in for Minecraft's PathfinderMob.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Adds nothing to Mob, whereas Minecraft's PathfinderMob adds walk-target value methods.
 */
public class PathfinderMob extends Mob {
    public PathfinderMob(EntityType<?> type, Level level) { super(type, level); }
}
