/*
 * Points the leader toward the nearest player returned by m_45930_, aiming at a spot 15 blocks
 * along the bearing to that player with a small random swing rather than at the player's own
 * position. PatrolLeaderAI calls tick() only while it is in hunting mode.
 */
package com.meldero.minipatrol;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Hunting {
    private final Mob leader;
    private BlockPos targetBlock = null;
    private int scanTimer = 0;
    private int wanderTimer = 0;
    private int cooldownTimer = 0;

    public Hunting(Mob leader) {
        this.leader = leader;
    }

    public void tick() {
        // A new aim is taken only when m_26571_() is true or f_19797_ is a multiple of 100, so an
        // unfinished path is otherwise left alone.
        if (leader.m_21573_().m_26571_() || leader.f_19797_ % 100 == 0) {
            Player player = leader.m_9236_().m_45930_(leader, 250.0);
            if (player != null && !player.m_7500_()) {
                double dx = player.m_20185_() - leader.m_20185_();
                double dz = player.m_20189_() - leader.m_20189_();
                // The term m_188500_()*0.4-0.2 swings the bearing: with a player due +x (atan2
                // gives 0) and a draw of 0.75 the angle becomes 0.1, so the target lies about
                // 14.93 blocks along x and 1.50 along z.
                double angle = Math.atan2(dz, dx) + (leader.m_217043_().m_188500_() * 0.4 - 0.2);
                double tx = leader.m_20185_() + Math.cos(angle) * 15;
                double tz = leader.m_20189_() + Math.sin(angle) * 15;
                leader.m_21573_().m_26519_(tx, leader.m_20186_(), tz, 0.6);
            }
        }
    }

    /**
     * Reads up to 544,341 block states in the box of offsets ±80, ±10, ±80 and returns m_7949_()
     * of the first match in m_121940_ order, or null when none matches.
     */
    private BlockPos findTargetBlock() {
        BlockPos pos = leader.m_20183_();
        Iterable<BlockPos> area = BlockPos.m_121940_(
            pos.m_7918_(-80, -10, -80),
            pos.m_7918_(80, 10, 80)
        );

        for (BlockPos check : area) {
            BlockState state = leader.m_9236_().m_8055_(check);
            if (state.m_204336_(BlockTags.f_13038_) || state.m_60713_(Blocks.f_50087_) ||
                state.m_60713_(Blocks.f_50094_) || state.m_60713_(Blocks.f_50618_)) {
                return check.m_7949_();
            }
        }
        return null;
    }
}
