/*
 * Builds one ForgeConfigSpec holding five values in a General section; PatrolSpawner reads each
 * through get() when it checks for patrols, spawns them and sends messages.
 */
package com.meldero.minipatrol;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Handles the configuration for the Mini Patrol mod using Forge's ConfigSpec.
 */
public class ModConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.LongValue START_TIME;
    public static final ForgeConfigSpec.LongValue CHECK_INTERVAL;
    public static final ForgeConfigSpec.DoubleValue SPAWN_CHANCE;
    public static final ForgeConfigSpec.DoubleValue MESSAGE_CHANCE;
    public static final ForgeConfigSpec.DoubleValue SMALL_PATROL_CHANCE;

    static {
        BUILDER.push("General");

        START_TIME = BUILDER
                .comment("Ticks before patrols start spawning (24000 = 1 day)")
                .defineInRange("startTime", 96000, 0, Long.MAX_VALUE);

        // The lower bound 20 keeps checks at least 20 ticks apart; at the default 24000 with
        // spawnChance 0.12, a patrol comes on average once every 8.3 checks, about 8.3 days, while
        // a player is present.
        CHECK_INTERVAL = BUILDER
                .comment("Ticks between spawn checks")
                .defineInRange("checkInterval", 24000, 20, Long.MAX_VALUE);

        SPAWN_CHANCE = BUILDER
                .comment("Chance to spawn a patrol each check (0.0 - 1.0)")
                .defineInRange("spawnChance", 0.12, 0.0, 1.0);

        MESSAGE_CHANCE = BUILDER
                .comment("Chance to send patrol warning message")
                .defineInRange("messageChance", 0.3, 0.0, 1.0);

        SMALL_PATROL_CHANCE = BUILDER
                .comment("Chance for smaller patrol (3 mobs instead of 4)")
                .defineInRange("smallPatrolChance", 0.7, 0.0, 1.0);

        BUILDER.pop();
    }

    /**
     * Static initializers run in textual order, so SPEC must stay below the static block or it
     * would be built before any value is defined.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
