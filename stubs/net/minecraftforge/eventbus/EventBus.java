// Stand-in for Forge's net.minecraftforge.eventbus.EventBus: listeners by event type, called in
// priority order, in registration order within a priority.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, Class<?> type, Consumer<Event> consumer) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        // Accepts only a Class and its static methods; Forge also registers an object's instance
        // methods.
        for (Method method : ((Class<?>) target).getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null || !Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1) {
                continue;
            }
            method.setAccessible(true);
            listeners.add(new Listener(subscribe.priority(), method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException runtime ? runtime : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType,
            Consumer<T> consumer) {
        // Ignores receiveCancelled, as events here are never cancelled.
        listeners.add(new Listener(priority, eventType, event -> consumer.accept((T) event)));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> ordered = new ArrayList<>(listeners);
        ordered.sort(Comparator.comparing(Listener::priority));
        for (Listener listener : ordered) {
            if (listener.type().isInstance(event)) {
                listener.consumer().accept(event);
            }
        }
        // Always false, where Forge's returns whether the event was cancelled.
        return false;
    }
}
