/*
 * Checks the spawn command end to end on stub worlds: the reply and the place it reports, the
 * warning and horn sound that every player gets, the refusal where no ground fits or the sender
 * lacks permission, and the makeup of a patrol under each small-patrol chance. It parses the reply
 * text, reads the private PATROL_MESSAGES array by reflection, and inspects each mob's goal list
 * and held item.
 */
package com.meldero.minipatrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.GoalSelector.WrappedGoal;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class SpawnCommandTest extends ModTest {
    @Test
    void commandSpawnsAPatrolOnGroundFarOffAndWarnsEveryPlayer() throws Exception {
        ServerLevel level = Main.flatWorld(63);
        ServerPlayer player = Main.addPlayer(level, 0, 64, 0), other = Main.addPlayer(level, -40, 64, 0);
        spawn(player);
        // Index 1 is used because the broadcast warning reaches the sender first, as the check of
        // the whole list below confirms.
        String reply = player.messages.get(1);
        assertTrue(reply.startsWith("Патруль заспавнен на: "), reply);
        // 22 is the length of the prefix checked above, so the rest must be "x, y, z" as integers;
        // any other format makes parseInt throw.
        int[] p = Arrays.stream(reply.substring(22).split(", ")).mapToInt(Integer::parseInt).toArray();
        double dist = Math.hypot(p[0], p[2]);
        // Horizontal distance from the player at the origin must be about 90 to 150 blocks, with
        // one block of slack each way.
        assertTrue(dist >= 89 && dist <= 151, reply);
        // The reported y must be at least 55, and the block just below it must pass the state
        // check.
        assertTrue(p[1] >= 55 && level.m_8055_(new BlockPos(p[0], p[1] - 1, p[2])).m_280296_(), reply);
        List<Mob> mobs = mobs(level);
        assertTrue(mobs.size() == 3 || mobs.size() == 4);
        // A squared distance under 100 means that every mob stands within 10 blocks of the
        // reported spot.
        mobs.forEach(m -> assertTrue(m.m_20275_(p[0], p[1], p[2]) < 100));

        Field warnings = PatrolSpawner.class.getDeclaredField("PATROL_MESSAGES");
        warnings.setAccessible(true);
        String warning = other.messages.get(0);
        // The warning must be one of the spawner's preset texts, so the test holds whichever one
        // was sent.
        assertTrue(List.of((String[]) warnings.get(null)).contains(warning), warning);
        // These exact lists show one warning per player, the sender's reply after its warning, and
        // one horn each, even for the other player 40 blocks west.
        assertEquals(List.of(warning, reply), player.messages);
        assertEquals(List.of(warning), other.messages);
        assertEquals(List.of("event.raid.horn"), player.sounds);
        assertEquals(List.of("event.raid.horn"), other.sounds);
    }

    @Test
    void commandReportsAnErrorAndSpawnsNothingWhereNoGroundFits() throws Exception {
        // Two worlds where spawning must fail: stone at height 50, so a spot on it sits at 51,
        // below the 55 the first test requires; and a floor of oak leaves at the usual 63.
        for (ServerPlayer player : List.of(Main.addPlayer(Main.flatWorld(50), 0, 51, 0), Main.addPlayer(Main.flatWorld(63, Blocks.OAK_LEAVES), 0, 64, 0))) {
            ServerLevel level = (ServerLevel) player.m_9236_();
            // A second player 40 blocks east shows that a failed spawn warns nobody.
            ServerPlayer other = Main.addPlayer(level, 40, player.m_20186_(), 0);
            spawn(player);
            assertEquals(List.of("Ошибка: не удалось найти место для спавна."), player.messages);
            assertEquals(List.of(), other.messages);
            assertEquals(List.of(), player.sounds);
            assertEquals(List.of(), mobs(level));
        }
    }

    @Test
    void aPlayerWhoIsNoOperatorCannotRunTheCommand() {
        ServerPlayer player = Main.addPlayer(Main.flatWorld(63), 0, 64, 0);
        // Level 0 fails the requirement, which the stub dispatcher treats as an unknown command
        // and throws.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("spawnMiniPatrol", new CommandSourceStack(player, 0)));
        assertEquals(List.of(), player.messages);
        assertEquals(List.of(), mobs((ServerLevel) player.m_9236_()));
    }

    @Test
    void patrolIsALeaderAndArmedFollowersSizedBySmallPatrolChance() throws Exception {
        ServerLevel level = Main.flatWorld(63);
        ServerPlayer player = Main.addPlayer(level, 0, 64, 0);
        // Chance 1 must always give 3 mobs and chance 0 always 4, each checked over 20 spawns;
        // patrols pile up in one level, so each new patrol is the slice after the previous count.
        for (double chance : new double[] {1, 0}) {
            ModConfig.SMALL_PATROL_CHANCE.set(chance);
            for (int i = 0; i < 20; i++) {
                int before = mobs(level).size();
                spawn(player);
                List<Mob> patrol = mobs(level).subList(before, mobs(level).size());
                assertEquals(chance == 1 ? 3 : 4, patrol.size());
                for (Mob mob : patrol) {
                    List<WrappedGoal> goals = mob.f_21345_.goals;
                    assertEquals(1, goals.size());
                    assertEquals(mob == patrol.get(0) ? 0 : 1, goals.get(0).priority());
                    assertEquals(mob == patrol.get(0) ? PatrolLeaderAI.class : FollowLeaderGoal.class, goals.get(0).goal().getClass());
                    // Pillagers must hold f_42717_ and vindicators f_42386_; any other mob type,
                    // such as a witch, holds nothing.
                    if (mob instanceof Pillager) assertEquals(Items.f_42717_, mob.getMainHandItem().item());
                    else if (mob instanceof Vindicator) assertEquals(Items.f_42386_, mob.getMainHandItem().item());
                    else assertNull(mob.getMainHandItem());
                }
                if (patrol.get(1) instanceof Pillager) assertInstanceOf(Pillager.class, patrol.get(2));
            }
        }
        // Two ticks are needed because the stub Mob kills itself during one tick and the level
        // drops it only at the start of the next; an unchanged count means no spawned mob was
        // removed for being over 128 blocks from the player.
        int count = mobs(level).size();
        tick(level, 2);
        assertEquals(count, mobs(level).size());
    }
}
