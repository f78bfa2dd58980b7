/*
 * Checks that the start message reaches every player in a level exactly once, on the tick when
 * game time reaches the configured start time of 100, and neither before nor later. A second, new
 * world must send it too.
 */
package com.meldero.minipatrol;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class StartMessageTest extends ModTest {
    @Test
    void everyPlayerGetsTheStartMessageOnceAtStartTime() {
        ModConfig.START_TIME.set(100L);
        ServerLevel level = Main.flatWorld(63);
        ServerPlayer a = Main.addPlayer(level, 0, 64, 0), b = Main.addPlayer(level, 40, 64, 0);
        tick(level, 99);
        assertEquals(List.of(), a.messages);
        assertEquals(List.of(), b.messages);
        tick(level, 1);
        List<String> once = List.of("The pillager's are interested in your head!");
        assertEquals(once, a.messages);
        assertEquals(once, b.messages);
        tick(level, 1000);
        assertEquals(once, a.messages);
        assertEquals(once, b.messages);

        ServerLevel younger = Main.flatWorld(63);
        ServerPlayer c = Main.addPlayer(younger, 0, 64, 0);
        // A fresh level starts its own game time at 0, so it must send the message after 100 ticks
        // even though the first level already did.
        tick(younger, 100);
        assertEquals(once, c.messages);
    }
}
