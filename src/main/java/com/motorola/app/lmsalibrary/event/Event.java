package com.motorola.app.lmsalibrary.event;

/** Base of the events that message handlers fire to their subscribers. */
public abstract class Event {
}
