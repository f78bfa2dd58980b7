/*
 * Drives the patrol leader through a block-investigation state that takes precedence over two
 * alternating roaming modes. Every 100 calls of m_8037_ it may scan for a matching block; if
 * m_26519_ accepts it, the leader wanders around that block for 2400 calls, then an 1800-call
 * cooldown follows. Outside investigation, stateTimer flips between Wandering and Hunting every
 * 1200 calls and forwards each call to the active helper's tick(). Both helpers are built once on
 * the same leader, so their own timers survive every switch.
 */
package com.meldero.minipatrol;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

// Контроллер состояний для командира
public class PatrolLeaderAI extends Goal {
      private final Mob leader;
      private final Wandering wandering;
      private final Hunting hunting;
    
      /**
       * A non-null targetBlock with wanderTimer above 0 is the investigation state; a
       * cooldownTimer above 0 keeps a new block from being adopted.
       */
      private BlockPos targetBlock = null;
      private int scanTimer = 0;
      private int wanderTimer = 0;
      private int cooldownTimer = 0;
      /**
       * Starts false and stateTimer is pre-decremented, so the first 1199 calls outside
       * investigation go to Wandering.
       */
      private boolean isHuntingMode = false;
      private int stateTimer = 1200; // 1 минута (20 тиков * 60)

    public PatrolLeaderAI(Mob leader) {
          this.leader = leader;
          this.wandering = new Wandering(leader);
          this.hunting = new Hunting(leader);
          this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
      }

    @Override
    public boolean m_8036_() {
          // No start or stop override resets the fields, so the timers keep their values while
          // m_5448_() is non-null and resume when the goal runs again.
          return this.leader.m_6084_() && this.leader.m_5448_() == null;
      }

    /**
     * Ticked on every game tick, so its timers count game ticks.
     */
    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        // scanTimer starts at 0 and is pre-decremented, so the first call scans at once and later
        // scans come every 100 calls.
        if (--scanTimer <= 0) {
            scanTimer = 100;
            if (targetBlock == null && cooldownTimer <= 0) {
                BlockPos found = findTargetBlock();
                if (found != null && leader.m_21573_().m_26519_(found.m_123341_(), found.m_123342_(), found.m_123343_(), 0.6)) {
                    targetBlock = found;
                    wanderTimer = 2400;
                }
            }
        }
        
        if (cooldownTimer > 0) cooldownTimer--;

        if (targetBlock != null && wanderTimer > 0) {
            wanderTimer--;
            // Repaths when m_26571_() is true or the squared distance drops under 9.0, that is
            // within 3 blocks; each axis gets an offset of up to 15 blocks, so draws of 0.8 and
            // 0.1 give +9 on x and -12 on z.
            if (leader.m_21573_().m_26571_() || leader.m_20275_(targetBlock.m_123341_(), targetBlock.m_123342_(), targetBlock.m_123343_()) < 9.0) {
                double x = targetBlock.m_123341_() + (leader.m_217043_().m_188500_() - 0.5) * 30;
                double z = targetBlock.m_123343_() + (leader.m_217043_().m_188500_() - 0.5) * 30;
                leader.m_21573_().m_26519_(x, targetBlock.m_123342_(), z, 0.6);
            }
            // After 2400 calls, two minutes at 20 ticks a second, the block is dropped and the
            // 1800-call cooldown starts.
            if (wanderTimer <= 0) {
                targetBlock = null;
                cooldownTimer = 1800;
            }
        } else {
            // stateTimer runs only outside investigation, so time spent at a block does not count
            // toward the mode switch.
            if (--stateTimer <= 0) {
                isHuntingMode = !isHuntingMode;
                stateTimer = 1200;
            }
            if (isHuntingMode) hunting.tick();
            else wandering.tick();
        }
    }

    private boolean handleBlockInvestigation() {
          if (--scanTimer <= 0) {
              scanTimer = 100;
              if (targetBlock == null && cooldownTimer <= 0) {
                  BlockPos found = findInterestingBlock();
                  if (found != null && leader.m_21573_().m_26519_(found.m_123341_(), found.m_123342_(), found.m_123343_(), 0.6)) {
                      targetBlock = found;
                      wanderTimer = 2400; // 2 минуты на проход
                  }
              }
          }
        
          if (cooldownTimer > 0) cooldownTimer--;
        
          if (targetBlock != null && wanderTimer > 0) {
              wanderTimer--;
              if (leader.m_21573_().m_26571_() || leader.m_20275_(targetBlock.m_123341_(), targetBlock.m_123342_(), targetBlock.m_123343_()) < 9.0) {
                  double x = targetBlock.m_123341_() + (leader.m_217043_().m_188500_() - 0.5) * 20;
                  double z = targetBlock.m_123343_() + (leader.m_217043_().m_188500_() - 0.5) * 20;
                  leader.m_21573_().m_26519_(x, targetBlock.m_123342_(), z, 0.6);
              }
              if (wanderTimer <= 0) {
                  targetBlock = null;
                  cooldownTimer = 1800; // 1.5 мин кулдаун
              }
              return true;
          }
        return false;
      }

    private BlockPos findInterestingBlock() {
          BlockPos pos = leader.m_20183_();
          Iterable<BlockPos> area = BlockPos.m_121940_(
              pos.m_7918_(-80, -10, -80),
              pos.m_7918_(80, 10, 80)
          );

          for (BlockPos check : area) {
              BlockState state = leader.m_9236_().m_8055_(check);
              if (state.m_204336_(BlockTags.f_13038_) || state.m_60713_(Blocks.f_50087_) || 
                  state.m_60713_(Blocks.f_50094_) || state.m_60713_(Blocks.f_50618_) || 
                  state.m_60713_(Blocks.f_50091_)) {
                  return check.m_7949_();
              }
          }
          return null;
      }

    /**
     * Reads up to 544,341 block states in the ±80, ±10, ±80 box and returns m_7949_() of the first
     * match or null; the 100-call scan interval and the cooldown limit how often this cost is
     * paid.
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
                  return check.m_7949_();
              }
          }
          return null;
      }
}
