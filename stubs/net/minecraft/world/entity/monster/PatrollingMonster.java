// Stand-in for Minecraft's PatrollingMonster: the vanilla patrol leader flag and patrol target.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class PatrollingMonster extends PathfinderMob {
    private boolean patrolLeader;
    private BlockPos patrolTarget;

    public PatrollingMonster(EntityType<?> type, Level level) { super(type, level); }

    public void m_33075_(boolean leader) { patrolLeader = leader; }
    public void m_33070_(BlockPos target) { patrolTarget = target; }
}
