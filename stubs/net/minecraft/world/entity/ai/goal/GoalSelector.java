// Stand-in for Minecraft's GoalSelector: in priority order, a goal that can run ticks unless a goal
// ticked before it this tick holds one of its flags. A goal that does not ask for every tick ticks
// only when everyGoal holds.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

public class GoalSelector {
    public record WrappedGoal(int priority, Goal goal) {}

    public final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(WrappedGoal::priority));
    }

    public void tick(boolean everyGoal) {
        EnumSet<Goal.Flag> used = EnumSet.noneOf(Goal.Flag.class);
        for (WrappedGoal wrapped : goals) {
            Goal goal = wrapped.goal();
            if (Collections.disjoint(used, goal.getFlags()) && goal.m_8036_()) {
                if (everyGoal || goal.m_183429_()) goal.m_8037_();
                used.addAll(goal.getFlags());
            }
        }
    }
}
