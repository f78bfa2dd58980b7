// Stand-in for Minecraft's DefaultRandomPos: a random point near the mob, from the mob's random.
package net.minecraft.world.entity.ai.util;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    public static Vec3 m_148403_(PathfinderMob mob, int horizontal, int vertical) {
        RandomSource r = mob.m_217043_();
        return new Vec3(mob.m_20185_() + (r.m_188500_() * 2 - 1) * horizontal,
                mob.m_20186_() + (r.m_188500_() * 2 - 1) * vertical,
                mob.m_20189_() + (r.m_188500_() * 2 - 1) * horizontal);
    }
}
