// Stand-in for Minecraft's ServerLevel: a tick posts the level tick events around ticking every entity.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level {
    public List<ServerPlayer> m_6907_() {
        return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    /**
     * Unlike Minecraft's, this takes no argument and ticks no blocks, chunks or weather; only
     * entities and game time advance.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        gameTime++;
        entities.removeIf(e -> !e.m_6084_());
        List.copyOf(entities).forEach(Entity::tick);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }
}
