/*
 * Value type pairing a name, a HandlerScheduler and a callback for events of the given Marker
 * subtype, equal only when all three are equal.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventSubscription<EventType extends Marker> {

    public final String name;

    public final HandlerScheduler key;

    public final Function1<EventType, Unit> callback;


    public EventSubscription(String name, HandlerScheduler scheduler, Function1<? super EventType, Unit> callback) {
        this.name = name;
        this.key = scheduler;
        // Narrows a callback that accepts any supertype of EventType to the field's exact type;
        // calling it with an EventType stays valid.
        this.callback = (Function1<EventType, Unit>) callback;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof EventSubscription)) {
            return false;
        } else {
            EventSubscription other = (EventSubscription) o;
            if (!Intrinsics.areEqual(name, other.name)) {
                return false;
            } else if (!Intrinsics.areEqual(key, other.key)) {
                return false;
            } else {
                // Callbacks are compared with their own equals, so for lambdas that do not
                // override it, two subscriptions match only when they hold the same callback
                // object.
                return Intrinsics.areEqual(callback, other.callback);
            }
        }

    }

    @Override
    public final int hashCode() {
        // Requires name, scheduler and callback to be non-null, since each is dereferenced here.
        int result = name.hashCode();
        result = 31 * result + key.hashCode();
        result = 31 * result + callback.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
