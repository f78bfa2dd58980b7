// Stand-in for Minecraft's PathNavigation: walks the mob straight across a flat world toward its
// target, 0.25 blocks a tick times the speed, keeping its height.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 target;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }

    public boolean m_26519_(double x, double y, double z, double speed) {
        this.target = new Vec3(x, y, z);
        this.speed = speed;
        // Always true in this stub, while Minecraft's moveTo returns false when no path can be
        // found.
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) { return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed); }
    public boolean m_26571_() { return target == null; }

    public void tick() {
        if (target == null) return;
        double dx = target.f_82479_ - mob.m_20185_(), dz = target.f_82481_ - mob.m_20189_();
        double dist = Math.sqrt(dx * dx + dz * dz), step = 0.25 * speed;
        if (dist <= step) {
            mob.m_7678_(target.f_82479_, mob.m_20186_(), target.f_82481_, 0, 0);
            target = null;
        } else {
            mob.m_7678_(mob.m_20185_() + dx / dist * step, mob.m_20186_(), mob.m_20189_() + dz / dist * step, 0, 0);
        }
    }
}
