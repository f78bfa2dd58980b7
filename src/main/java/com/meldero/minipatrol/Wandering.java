/*
 * Roaming behaviour for the leader, run through tick() while PatrolLeaderAI is in wandering mode
 * and not investigating a block of its own. It repeats that block cycle with its own timers: a
 * scan every 100 calls, 2400 calls spent around an adopted block, then an 1800-call cooldown. With
 * no block in play it asks DefaultRandomPos for a new point, with the arguments 25 and 15, each
 * time the path finishes.
 */
package com.meldero.minipatrol;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

// Класс для блуждания патруля
public class Wandering {
    public Wandering(Mob leader) {
          this.leader = leader;
      }
    private final Mob leader;
    private BlockPos targetBlock = null;
    private int scanTimer = 0;
    private int wanderTimer = 0;
    private int cooldownTimer = 0;


    public void tick() {
        // These timers advance only on calls to tick(), so they pause while PatrolLeaderAI hunts
        // or investigates its own block.
        if (--scanTimer <= 0) {
            scanTimer = 100;
            if (targetBlock == null && cooldownTimer <= 0) {
                  BlockPos found = findTargetBlock();
                  if (found != null && leader.m_21573_().m_26519_(found.m_123341_(), found.m_123342_(), found.m_123343_(), 0.6)) {
                      targetBlock = found;
                      wanderTimer = 2400; // 2 минуты
                  }
              }
          }
        
          if (cooldownTimer > 0) cooldownTimer--;

        if (targetBlock != null && wanderTimer > 0) {
            wanderTimer--;
            if (leader.m_21573_().m_26571_() || leader.m_20275_(targetBlock.m_123341_(), targetBlock.m_123342_(), targetBlock.m_123343_()) < 9.0) {
                  double x = targetBlock.m_123341_() + (leader.m_217043_().m_188500_() - 0.5) * 30;
                  double z = targetBlock.m_123343_() + (leader.m_217043_().m_188500_() - 0.5) * 30;
                  leader.m_21573_().m_26519_(x, targetBlock.m_123342_(), z, 0.6);
              }
              if (wanderTimer <= 0) {
                  targetBlock = null;
                  cooldownTimer = 1800; // 1.5 минуты кулдаун
              }
        } else if (leader.m_21573_().m_26571_()) {
            // The leader must be a PathfinderMob or this cast throws ClassCastException; a null
            // result leaves the path as it is, and the next call tries again.
            Vec3 randomPos = DefaultRandomPos.m_148403_((PathfinderMob) leader, 25, 15);
            if (randomPos != null) {
                  leader.m_21573_().m_26519_(randomPos.f_82479_, randomPos.f_82480_, randomPos.f_82481_, 0.6D);
            }
          }
        }

        /**
         * Returns m_7949_() of the first match in the ±80, ±10, ±80 box, or null when nothing
         * matches.
         */
        private BlockPos findTargetBlock() {
          BlockPos pos = leader.m_20183_();
          Iterable<BlockPos> area = BlockPos.m_121940_(
              pos.m_7918_(-80, -10, -80),
              pos.m_7918_(80, 10, 80)
          );

          for (BlockPos check : area) {
              BlockState state = leader.m_9236_().m_8055_(check);
              if (state.m_204336_(BlockTags.f_13038_) || state.m_60713_(Blocks.f_50087_) || state.m_60713_(Blocks.f_50094_) || state.m_60713_(Blocks.f_50618_)) {
                  return check.m_7949_(); // Возвращаем неизменяемую копию
              }
          }
          return null;
    }
}
