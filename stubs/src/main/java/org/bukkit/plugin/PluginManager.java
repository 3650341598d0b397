// Stand-in for Bukkit's API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {
    final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    /** Calls each handler that takes this event, in the order of EventPriority. */
    public void call(Object event) throws Exception {
        for (EventPriority priority : EventPriority.values()) {
            for (Listener listener : listeners) {
                for (Method m : listener.getClass().getMethods()) {
                    EventHandler h = m.getAnnotation(EventHandler.class);
                    if (h != null && h.priority() == priority && m.getParameterTypes()[0].isInstance(event)) {
                        m.setAccessible(true);
                        // Handler exceptions escape; Bukkit logs them.
                        m.invoke(listener, event);
                    }
                }
            }
        }
    }
}
