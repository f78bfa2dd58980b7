/*
 * A Goal that keeps one member heading for a fixed leader: m_8036_ allows it only while
 * leader.m_6084_() holds, m_20280_ to the leader exceeds 25.0 and m_5448_() is null, and m_8037_
 * re-issues m_5624_ toward the leader at the given speed whenever m_26571_() is true.
 */
package com.meldero.minipatrol;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * AI Goal for patrol members to follow their leader.
 */
public class FollowLeaderGoal extends Goal {
    private final Mob member;
    private final Mob leader;
    private final double speed;

    public FollowLeaderGoal(Mob member, Mob leader, double speed) {
        this.member = member;
        this.leader = leader;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        return leader.m_6084_() && member.m_20280_(leader) > 25.0 && member.m_5448_() == null;
    }

    @Override
    public void m_8037_() {
        if (member.m_21573_().m_26571_()) {
            member.m_21573_().m_5624_(leader, speed);
        }
    }
}
