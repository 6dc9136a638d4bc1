package com.alvotia.internal;

public interface EventBus {
    <EventType extends Marker> void unsubscribe(Class<EventType> eventClass, EventSubscription<EventType> subscription);

    <EventType extends Marker> void publish(EventType event, boolean sticky);

    <EventType extends Marker> void subscribe(Class<EventType> eventClass, EventSubscription<EventType> subscription);
}
