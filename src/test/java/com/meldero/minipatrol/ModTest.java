/*
 * Base for the mod's tests: loads the mod once per test class into a shared command dispatcher,
 * then offers helpers that run the spawn command as a given player, list a level's mobs in entity
 * order and advance a level by a number of ticks.
 */
package com.meldero.minipatrol;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import org.junit.jupiter.api.BeforeAll;

/** Loads the mod as the host does; each test class runs in a JVM of its own. */
abstract class ModTest {
    static CommandDispatcher<CommandSourceStack> dispatcher;

    @BeforeAll
    static void loadMod() throws Exception {
        dispatcher = Main.loadMod();
    }

    static void spawn(ServerPlayer player) throws CommandSyntaxException {
        // Permission level 2 passes the command's requirement; SpawnCommandTest shows that level 0
        // is refused.
        dispatcher.execute("spawnMiniPatrol", new CommandSourceStack(player, 2));
    }

    static List<Mob> mobs(ServerLevel level) {
        return level.entities().stream().filter(Mob.class::isInstance).map(Mob.class::cast).toList();
    }

    static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }
}
