// Stand-in for Minecraft's Mob: unless persistent, it is removed when the nearest player is more
// than 128 blocks away; else each tick runs its goals (all of them on even ticks), then its
// navigation.
package net.minecraft.world.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Mob extends Entity {
    public final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private final RandomSource random = new RandomSource();
    private Entity target;
    private ItemStack mainHand;
    private boolean persistent;

    public Mob(EntityType<?> type, Level level) { super(type, level); }

    public PathNavigation m_21573_() { return navigation; }
    public RandomSource m_217043_() { return random; }
    public Entity m_5448_() { return target; }
    public void setTarget(Entity target) { this.target = target; }
    public ItemStack getMainHandItem() { return mainHand; }
    public void m_21530_() { persistent = true; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { mainHand = stack; }

    @Override
    public void tick() {
        Entity player = persistent ? null : m_9236_().m_45930_(this, 1e6);
        if (player != null && m_20280_(player) > 128 * 128) {
            kill();
            return;
        }
        super.tick();
        f_21345_.tick(f_19797_ % 2 == 0);
        navigation.tick();
    }
}
