// Stand-in for Minecraft's CommandSourceStack: who runs a command, at which permission level.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * Carries only an entity and a permission level, unlike Minecraft's source, which also holds
 * position, level, server and more.
 */
public class CommandSourceStack {
    private final Entity entity;
    private final int permission;

    public CommandSourceStack(Entity entity, int permission) {
        this.entity = entity;
        this.permission = permission;
    }

    public boolean m_6761_(int level) { return permission >= level; }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command");
    }
}
