package com.motorola.app.lmsalibrary.event;

/** Receives events of type T. */
public interface IEventHandler<T extends Event> {
    void handle(T event);
}
