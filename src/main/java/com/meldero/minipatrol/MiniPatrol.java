package com.meldero.minipatrol;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

/**
 * The class Forge constructs: registers the common config. PatrolSpawner subscribes itself.
 */
@Mod("minipatrol")
public class MiniPatrol {
    public MiniPatrol() {
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, ModConfig.SPEC);
    }
}
