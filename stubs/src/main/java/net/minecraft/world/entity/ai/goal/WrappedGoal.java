// Stand-in for Minecraft 1.20.1 (net.minecraft.world.entity.ai.goal.WrappedGoal): plain replacement, not the maker's code.
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal extends Goal {
    private final Goal goal;
    private final int priority;
    private boolean running;

    /**
     * Identity equality: one goal added twice gets two wrappers; the game's wrappers compare by
     * goal.
     */
    public WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }

    public boolean m_25270_(WrappedGoal other) { return m_6767_() && other.priority < priority; }

    @Override public boolean m_8036_() { return goal.m_8036_(); }

    @Override public boolean m_8045_() { return goal.m_8045_(); }

    @Override public boolean m_6767_() { return goal.m_6767_(); }

    @Override public void m_8056_() { if (!running) { running = true; goal.m_8056_(); } }

    @Override public void m_8041_() { if (running) { running = false; goal.m_8041_(); } }

    @Override public void m_8037_() { goal.m_8037_(); }

    @Override public java.util.EnumSet<Flag> m_7684_() { return goal.m_7684_(); }

    public boolean m_7620_() { return running; }

    public int m_26012_() { return priority; }

}
