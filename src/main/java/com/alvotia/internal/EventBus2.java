/*
 * Routes marker events to subscriptions keyed by the event's exact class, with optional sticky
 * replay. The public subscribe, unsubscribe and publish methods do no work themselves; each posts
 * a task to the shared scheduler, so changes to the subscriber and sticky maps run in the order
 * they were posted. Delivery is posted a second time, to the scheduler held by each subscription.
 */
package com.alvotia.internal;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class EventBus2 implements EventBus {

    public final HandlerScheduler executor;
    /**
     * Maps an event class to the insertion-ordered set of its subscriptions; a class stays in the
     * map only while its set is non-empty.
     */
    public final LinkedHashMap subscribers;
    // Last event of each class published as sticky; replayed to new subscribers.
    public final LinkedHashMap stickyEvents;

    public EventBus2(HandlerScheduler handlerScheduler) {
        this.executor = handlerScheduler;
        this.subscribers = new LinkedHashMap();
        this.stickyEvents = new LinkedHashMap();
    }

    public static final void deliver(EventSubscription eventSubscription, Marker marker) {
        eventSubscription.callback.invoke(marker);
    }

    public static void dispatch(EventSubscription eventSubscription, Marker marker) {
        eventSubscription.key.post(() -> deliver(eventSubscription, marker));
    }

    public static final void removeSubscriber(EventBus2 eventBus2, Class cls, EventSubscription eventSubscription) {
        Set set = (Set) eventBus2.subscribers.get(cls);
        if (set != null) {
            set.remove(eventSubscription);
        }
        // The class entry is dropped once its last subscription leaves, so publish finds no set
        // rather than an empty one.
        if (set == null || !set.isEmpty()) {
            return;
        }
        eventBus2.subscribers.remove(cls);
    }

    public static final void publishEvent(Marker marker, boolean sticky, EventBus2 eventBus2) {
        // Lookup uses the runtime class only, so a subscriber to a supertype gets no subclass
        // events. A sticky event replaces any earlier one of the same class and is stored even
        // when nobody is subscribed yet.
        Class<?> cls = marker.getClass();
        if (sticky) {
            eventBus2.stickyEvents.put(cls, marker);
        }
        Set set = (Set) eventBus2.subscribers.get(cls);
        if (set != null) {
            Iterator it = set.iterator();

            while (it.hasNext()) {
                dispatch((EventSubscription) it.next(), marker);
            }
        }
    }

    public static final void addSubscriber(EventBus2 eventBus2, Class cls, EventSubscription eventSubscription) {
        Object replayed;
        Set set = (Set) eventBus2.subscribers.get(cls);
        if (set == null) {
            set = new LinkedHashSet();
            eventBus2.subscribers.put(cls, set);
        }
        // Adding a subscription that is already present leaves the set unchanged, but the sticky
        // replay below still runs, so that subscription gets the stored event again.
        set.add(eventSubscription);
        Object stored = eventBus2.stickyEvents.get(cls);
        if (stored instanceof Marker) {
            replayed = stored;
        } else {
            replayed = null;
        }

        Marker marker = (Marker) replayed;
        if (marker != null) {
            dispatch(eventSubscription, marker);
        }
    }

    @Override
    public final <EventType extends Marker> void subscribe(Class<EventType> cls, EventSubscription<EventType> eventSubscription) {
        this.executor.post(() -> addSubscriber(this, cls, eventSubscription));
    }

    @Override
    public final <EventType extends Marker> void unsubscribe(Class<EventType> cls, EventSubscription<EventType> eventSubscription) {
        this.executor.post(() -> removeSubscriber(this, cls, eventSubscription));
    }

    @Override
    public final <EventType extends Marker> void publish(EventType eventType, boolean sticky) {
        this.executor.post(() -> publishEvent(eventType, sticky, this));
    }
}
