// Stand-in for Forge 1.20.1 (net.minecraftforge.eventbus.EventBus): plain replacement, not the maker's code.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraftforge.eventbus.api.*;

/** Calls each @SubscribeEvent method whose parameter type the event is an instance of (supertypes too); a
 *  parameterised generic event parameter only receives events with that generic type. Cancelled events
 *  reach no further listeners. */
public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Type generic, Method method, Object owner) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        int found = 0;
        // Listeners run in registration order and, within one class, by method name, with no
        // priorities, unlike Forge, which orders them by the EventPriority given on
        // @SubscribeEvent.
        for (Method m : Arrays.stream(cls.getDeclaredMethods()).sorted(Comparator.comparing(Method::getName)).toList()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("@SubscribeEvent method needs one Event parameter: " + m);
            Type generic = null;
            if (m.getGenericParameterTypes()[0] instanceof ParameterizedType p) {
                generic = p.getActualTypeArguments()[0];
                if (generic instanceof ParameterizedType gp) generic = gp.getRawType();
                if (generic instanceof WildcardType) generic = null;
            }
            m.setAccessible(true);
            listeners.add(new Listener(m.getParameterTypes()[0], generic, m, isClass ? null : target));
            found++;
        }
        if (found == 0)
            throw new IllegalArgumentException(cls.getName() + " has no " + (isClass ? "static" : "instance")
                    + " @SubscribeEvent methods");
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            // A cancelled event reaches no later listener here, while Forge still delivers it to
            // listeners marked receiveCanceled.
            if (event.isCanceled()) break;
            if (!l.type.isInstance(event)) continue;
            if (l.generic != null && !(event instanceof GenericEvent<?> g && g.getGenericType() == l.generic)) continue;
            try {
                l.method.invoke(l.owner, event);
            } catch (InvocationTargetException e) {
                Throwable c = e.getCause();
                if (c instanceof RuntimeException r) throw r;
                if (c instanceof Error err) throw err;
                throw new RuntimeException(c);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
