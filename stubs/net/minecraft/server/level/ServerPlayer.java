// Stand-in for Minecraft's ServerPlayer: keeps the messages and sounds it is sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<String> messages = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();

    public ServerPlayer(ServerLevel level) { super(level); }

    public void m_213846_(Component message) { messages.add(message.getString()); }
    /**
     * The source, volume and pitch are ignored; only the sound's name is recorded.
     */
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound.name()); }
}
