// Stand-in for Forge 1.20.1 (net.minecraftforge.eventbus.api.Event): plain replacement, not the maker's code.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCancelable() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass())
            if (c.isAnnotationPresent(Cancelable.class)) return true;
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        // setCanceled(false) on non-cancelable events passes here; Forge throws for either value.
        if (cancel && !isCancelable())
            throw new UnsupportedOperationException("Attempted to cancel a non-cancelable event: " + getClass().getName());
        canceled = cancel;
    }
}
