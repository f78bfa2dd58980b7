/*
 * Checks timed spawns with start time and interval both 100 and chance 1. Nothing appears before
 * tick 100, then one patrol of 3 or 4 mobs within 160 blocks of the player, nothing more until
 * tick 200, then another. Chance 0 stops spawning, and a second fresh world spawns at its own tick
 * 100.
 */
package com.meldero.minipatrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class TimedSpawnTest extends ModTest {
    @Test
    void aPatrolSpawnsAtStartTimeAndEachIntervalWhileTheChanceAllows() {
        ModConfig.START_TIME.set(100L);
        ModConfig.CHECK_INTERVAL.set(100L);
        ModConfig.SPAWN_CHANCE.set(1.0);
        ServerLevel level = Main.flatWorld(63);
        ServerPlayer player = Main.addPlayer(level, 0, 64, 0);
        tick(level, 99);
        assertEquals(0, mobs(level).size());
        tick(level, 1);
        int first = mobs(level).size();
        assertTrue(first == 3 || first == 4);
        mobs(level).forEach(m -> assertTrue(m.m_20280_(player) < 160 * 160));
        tick(level, 99);
        assertEquals(first, mobs(level).size());
        tick(level, 1);
        // The check is at least first + 3 rather than an exact count, since the new patrol may
        // have 3 or 4 mobs.
        assertTrue(mobs(level).size() >= first + 3);

        ModConfig.SPAWN_CHANCE.set(0.0);
        int count = mobs(level).size();
        tick(level, 500);
        assertEquals(count, mobs(level).size());

        ModConfig.SPAWN_CHANCE.set(1.0);
        ServerLevel younger = Main.flatWorld(63);
        Main.addPlayer(younger, 0, 64, 0);
        tick(younger, 100);
        assertTrue(mobs(younger).size() >= 3);
    }
}
