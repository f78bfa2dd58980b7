// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public boolean creative;

    public Player(Level level) { super(null, level); }

    /**
     * Reads a plain field, unlike Minecraft's game-mode check.
     */
    public boolean m_7500_() { return creative; }
}
