/*
 * Checks the patrol AI by ticking a stone flat world after the spawn command. A leader with a
 * target keeps its x fixed. Without a target, it keeps within 15 blocks on x and z of a chest or
 * bed placed 30 blocks away. A leader wanders while only a creative player is near and hunts a
 * survival one. A follower walks back to a living leader, and once the leader is dead it stays
 * where it was put.
 */
package com.meldero.minipatrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class PatrolAiTest extends ModTest {
    @Test
    void leaderCirclesANearbyChestOrBedUnlessItHasATarget() throws Exception {
        for (Block block : List.of(Blocks.f_50087_, Blocks.RED_BED)) {
            ServerLevel level = Main.flatWorld(63);
            ServerPlayer player = Main.addPlayer(level, 0, 64, 0);
            spawn(player);
            // The level keeps insertion order, so index 0 is the first mob the command added;
            // SpawnCommandTest shows that this mob carries the leader goal.
            Mob leader = mobs(level).get(0);
            BlockPos spot = leader.m_20183_().m_7918_(30, 0, 0);
            level.setBlock(spot, block);
            leader.setTarget(player);
            double x = leader.m_20185_();
            tick(level, 300);
            assertEquals(x, leader.m_20185_());

            leader.setTarget(null);
            // These first 300 untargeted ticks give the leader time to reach the block before the
            // bound is checked on each single tick that follows.
            tick(level, 300);
            for (int i = 0; i < 1500; i++) {
                tick(level, 1);
                // 15.001 allows floating-point slack on a 15-block bound, measured from the
                // block's integer corner coordinates.
                assertTrue(Math.abs(leader.m_20185_() - spot.m_123341_()) <= 15.001 && Math.abs(leader.m_20189_() - spot.m_123343_()) <= 15.001);
            }
        }
    }

    @Test
    void leaderWandersThenHuntsOnlyASurvivalPlayer() throws Exception {
        ServerLevel level = Main.flatWorld(63);
        ServerPlayer player = Main.addPlayer(level, 0, 64, 0);
        spawn(player);
        Mob leader = mobs(level).get(0);
        player.creative = true;
        double startX = leader.m_20185_();
        tick(level, 1200);
        assertNotEquals(startX, leader.m_20185_());
        while (!leader.m_21573_().m_26571_()) tick(level, 1);

        // Putting the player 100 blocks east keeps it inside the stub Mob's 128-block removal
        // range, so the leader stays in the level while it ignores the creative player.
        player.m_7678_(leader.m_20185_() + 100, 64, leader.m_20189_(), 0, 0);
        double x = leader.m_20185_(), z = leader.m_20189_();
        tick(level, 200);
        assertEquals(x, leader.m_20185_());
        assertEquals(z, leader.m_20189_());
        player.creative = false;
        tick(level, 400);
        // The squared distance must be under 2500, so the leader has closed at least half of the
        // 100-block gap within 400 ticks.
        assertTrue(leader.m_20280_(player) < 50 * 50);
    }

    @Test
    void followerWalksBackToItsLeaderUntilTheLeaderDies() throws Exception {
        ServerLevel level = Main.flatWorld(63);
        ServerPlayer player = Main.addPlayer(level, 0, 64, 0);
        spawn(player);
        Mob leader = mobs(level).get(0), follower = mobs(level).get(1);
        leader.setTarget(player);
        // The follower is moved 20 blocks off; after 100 ticks it must be within 5 blocks (squared
        // distance 25).
        follower.m_7678_(leader.m_20185_() + 20, leader.m_20186_(), leader.m_20189_(), 0, 0);
        tick(level, 100);
        assertTrue(follower.m_20280_(leader) <= 25);

        leader.kill();
        follower.m_7678_(leader.m_20185_() + 20, leader.m_20186_(), leader.m_20189_(), 0, 0);
        tick(level, 100);
        // The leader's coordinates are still readable after kill, which in the stub only clears
        // its alive flag; the follower's x must be unchanged.
        assertEquals(leader.m_20185_() + 20, follower.m_20185_());
    }
}
