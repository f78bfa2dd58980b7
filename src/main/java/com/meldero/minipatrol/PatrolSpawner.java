package com.meldero.minipatrol;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.PatrollingMonster;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles the logic for spawning patrols and the /spawnMiniPatrol command.
 */
@Mod.EventBusSubscriber(modid = "minipatrol", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PatrolSpawner {

    /**
     * All fields are static. One RANDOM is shared by every level this handler receives;
     * lastCheckTick and startMsgSent are kept per level, so each level of each loaded world has its
     * own.
     */
    private static final Random RANDOM = new Random();
    private static final Map<Level, Long> lastCheckTick = new WeakHashMap<>();
    /**
     * A level is added once and never removed in this class, so the start message goes out only once
     * in each level.
     */
    private static final Set<Level> startMsgSent = Collections.newSetFromMap(new WeakHashMap<>());

    private static final String[] PATROL_MESSAGES = {
            "The pillager's are on your trail!",
            "It looks like a patrol has been sent after you...",
            "There may now be a hostile patrol nearby.",
            "Beware of hostile patrols!",
            "A hostile patrol is terrorizing the surrounding lands.",
            "A hostile patrol is in the immediate vicinity."
    };

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // Fires for every level, but work is done only in the END phase and only when f_46443_ is
        // false.
        if (event.phase == TickEvent.Phase.END && !event.level.f_46443_) {
            ServerLevel level = (ServerLevel) event.level;
            long gameTime = level.m_46467_();

            // Handle start message
            if (gameTime >= ModConfig.START_TIME.get() && !startMsgSent.contains(level)) {
                for (ServerPlayer player : level.m_6907_()) {
                    player.m_213846_(Component.m_237113_("The pillager's are interested in your head!"));
                }
                startMsgSent.add(level);
            }

            // With the defaults (start 96000, interval 24000) and no check yet in the level, checks
            // fall at 96000, 120000, 144000 and so on. Each check spawns a patrol with chance 0.12.
            if (gameTime >= ModConfig.START_TIME.get() && gameTime - lastCheckTick.getOrDefault(level, 0L) >= ModConfig.CHECK_INTERVAL.get()) {
                // This is updated even when the roll fails, so a failed roll waits a full
                // interval.
                lastCheckTick.put(level, gameTime);
                if (RANDOM.nextDouble() < ModConfig.SPAWN_CHANCE.get()) {
                    List<ServerPlayer> players = level.m_6907_();
                    // With no players, the check is used up without spawning.
                    if (!players.isEmpty()) {
                        ServerPlayer player = players.get(RANDOM.nextInt(players.size()));
                        spawnPatrol(level, player, false);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("spawnMiniPatrol")
                .requires(source -> source.m_6761_(2))
                .executes(context -> {
                    ServerPlayer player = context.getSource().m_81375_();
                    spawnPatrol((ServerLevel) player.m_9236_(), player, true);
                    return 1;
                }));
    }

    public static void spawnPatrol(ServerLevel level, ServerPlayer player, boolean isCommand) {
        // Find a suitable spawn position away from the player
        BlockPos spawnPos = null;
        // Tries up to 15 random directions at 90 to 150 blocks out. The first column with a fit
        // ends the search. If none fits, nothing spawns, and only a command reports the failure.
        for (int i = 0; i < 15; i++) {
            double angle = RANDOM.nextDouble() * 2 * Math.PI;
            double dist = 90 + RANDOM.nextDouble() * 60; // 90-150 blocks away

            // The int cast truncates toward zero, so -10.7 becomes -10.
            int x = (int) (player.m_20185_() + Math.cos(angle) * dist);
            int z = (int) (player.m_20189_() + Math.sin(angle) * dist);

            // Vertical scan around the player's height (simplified)
            for (int y = 30; y >= -30; y--) {
                // Scans 61 heights, from 30 above the player's height down to 30 below, top first,
                // so the highest fit wins. That is at most 915 checks over 15 tries.
                BlockPos check = new BlockPos(x, (int) player.m_20186_() + y, z);
                BlockState ground = level.m_8055_(check.m_7495_());
                // Ensure surface is at y >= 55 to avoid spawning deep underground.
                if (check.m_123342_() >= 55 &&
                        level.m_46859_(check) &&
                        ground.m_280296_() && !ground.m_204336_(BlockTags.f_13035_) &&
                        level.m_45527_(check)) {
                    spawnPos = check;
                    break;
                }
            }
            if (spawnPos != null) break;
        }

        // Only proceed if a valid position was found
        if (spawnPos != null) {
            // Determine patrol size based on config chance (default: 70% small, 30% large)
            int patrolSize = (RANDOM.nextDouble() < ModConfig.SMALL_PATROL_CHANCE.get()) ? 3 : 4;
            // If createMember returns null for index 1, leader stays null and no follower gets
            // FollowLeaderGoal.
            Mob leader = null;
            // This stays null while member 2 is created. It is set from member 2 and read when
            // member 3 is created.
            EntityType<?> teamAType = null;

            for (int i = 1; i <= patrolSize; i++) {
                Mob member = createMember(level, i, teamAType);
                if (member != null) {
                    // Random nearby position
                    member.m_7678_(spawnPos.m_123341_() + RANDOM.nextGaussian(), spawnPos.m_123342_(), spawnPos.m_123343_() + RANDOM.nextGaussian(), 0, 0);

                    // Arm the mob. Pillagers get crossbows, Vindicators get axes
                    if (member instanceof Pillager) {
                        member.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42717_));
                    } else if (member instanceof Vindicator) {
                        member.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42386_));
                    }

                    // Clear the vanilla patrol leader flag and patrol target.
                    if (member instanceof PatrollingMonster patroller) {
                        patroller.m_33075_(false);
                        patroller.m_33070_(null);
                    }

                    // Persistent, so a member spawned beyond the 128-block despawn range is not removed.
                    member.m_21530_();

                    // The member is added to the level before its goals are attached below.
                    level.m_7967_(member);

                    if (i == 1) {
                        leader = member;                                
                        // The leader goal has priority 0; followers get FollowLeaderGoal at
                        // priority 1.
                        leader.f_21345_.m_25352_(0, new PatrolLeaderAI(leader));
                        // A command spawn always announces. Otherwise the chance is MESSAGE_CHANCE
                        // (default 0.3). The message and sound reach every player in the level,
                        // not only the target.
                        if (RANDOM.nextDouble() < ModConfig.MESSAGE_CHANCE.get() || isCommand) {
                                String msg = PATROL_MESSAGES[RANDOM.nextInt(PATROL_MESSAGES.length)];
                            for (ServerPlayer p : level.m_6907_()) {
                                p.m_213846_(Component.m_237113_(msg));
                                p.m_6330_(SoundEvents.f_11689_.get(), SoundSource.AMBIENT, 1.0F, 1.0F);
                            }
                        }
                    } else {
                        if (i == 2) teamAType = member.m_6095_();
                        if (leader != null) {
                            member.f_21345_.m_25352_(1, new FollowLeaderGoal(member, leader, 1.0D));
                        }
                    }
                }
            }
            if (isCommand) {
                player.m_213846_(Component.m_237113_("Патруль заспавнен на: " + spawnPos.m_123344_()));
            }
        } else if (isCommand) {
            player.m_213846_(Component.m_237113_("Ошибка: не удалось найти место для спавна."));
        }
    }

    /**
     * Index 1 is the leader and 2 and 3 are followers. Any higher index takes the last branch;
     * spawnPatrol passes at most 4.
     */
    private static Mob createMember(Level level, int index, EntityType<?> teamAType) {
        if (index == 1) {
            // Leader: Pillager (60%), Vindicator (40%)
            return RANDOM.nextDouble() < 0.6 ? EntityType.f_20513_.m_20615_(level) : EntityType.f_20493_.m_20615_(level);
        } else if (index == 2) {
            // Team A: Pillager (80%), Vindicator (20%)
            return RANDOM.nextDouble() < 0.8 ? EntityType.f_20513_.m_20615_(level) : EntityType.f_20493_.m_20615_(level);
        } else if (index == 3) {
            // Team B: Pillager (100%), or Pillager (80%) / Vindicator (20%) if Team A was a Vindicator.
            double chance = (teamAType == EntityType.f_20493_) ? 0.8 : 1.0;
            return RANDOM.nextDouble() < chance ? EntityType.f_20513_.m_20615_(level) : EntityType.f_20493_.m_20615_(level);
        } else {
            // Team C (Large patrols only): Witch (40%), Vindicator (40%), Pillager (20%)
            double rnd = RANDOM.nextDouble();
            if (rnd < 0.4) return EntityType.f_20495_.m_20615_(level);
            else if (rnd < 0.8) return EntityType.f_20493_.m_20615_(level);
            return EntityType.f_20513_.m_20615_(level);
        }
    }
}
