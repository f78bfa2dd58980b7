// Stand-in for Minecraft's EntityType: makes new mobs of its type.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Pillager> f_20513_ = new EntityType<>("pillager", Pillager::new);
    public static final EntityType<Vindicator> f_20493_ = new EntityType<>("vindicator", Vindicator::new);
    public static final EntityType<Witch> f_20495_ = new EntityType<>("witch", Witch::new);

    private final String name;
    private final BiFunction<EntityType<T>, Level, T> factory;

    /**
     * Holds only a name and a factory, unlike Minecraft's EntityType, which also holds category,
     * size and other settings.
     */
    private EntityType(String name, BiFunction<EntityType<T>, Level, T> factory) {
        this.name = name;
        this.factory = factory;
    }

    public T m_20615_(Level level) { return factory.apply(this, level); }

    @Override
    public String toString() { return name; }
}
