// Stand-in for Minecraft's Entity: type, level, position and life.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    private boolean alive = true;
    public int f_19797_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public Level m_9236_() { return level; }
    public boolean m_6084_() { return alive; }
    /**
     * Only clears the alive flag; the stub level drops the entity at the start of its next tick.
     */
    public void kill() { alive = false; }
    public EntityType<?> m_6095_() { return type; }
    public double m_20275_(double x, double y, double z) { return (x - this.x) * (x - this.x) + (y - this.y) * (y - this.y) + (z - this.z) * (z - this.z); }
    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }

    /**
     * Both rotation arguments are ignored, while Minecraft's Entity stores them.
     */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void tick() { f_19797_++; }
}
