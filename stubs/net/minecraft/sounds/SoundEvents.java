// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import java.util.function.Supplier;

public class SoundEvents {
    /**
     * Each get builds a new SoundEvent record rather than returning one registered instance.
     */
    public static final Supplier<SoundEvent> f_11689_ = () -> new SoundEvent("event.raid.horn");
}
