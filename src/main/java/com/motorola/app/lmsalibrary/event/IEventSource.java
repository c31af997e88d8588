package com.motorola.app.lmsalibrary.event;

/** Something that fires events of type T to the handlers added to it. */
public interface IEventSource<T extends Event> {
    void addEventHandler(IEventHandler<? super T> eventHandler);

    void removeEventHandler(IEventHandler<? super T> eventHandler);
}
