package com.motorola.app.lmsalibrary.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The handlers of one event type; fireEvent calls each of them in the order they were added. */
public class EventHandlerContainer<T extends Event> {
    private final List<IEventHandler<? super T>> handlers = new CopyOnWriteArrayList<>();

    public void addHandler(IEventHandler<? super T> handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(IEventHandler<? super T> handler) {
        handlers.remove(handler);
    }

    public void fireEvent(T event) {
        for (IEventHandler<? super T> handler : handlers) {
            handler.handle(event);
        }
    }
}
