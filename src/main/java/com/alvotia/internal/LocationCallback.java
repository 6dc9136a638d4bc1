/*
 * Adapts a LocationProvider and a Listener2 into a one-argument Kotlin function that takes a
 * Location. Each call hands the delivery step to StateTransitions.tryTransition with the provider.
 * Delivery converts the location through the provider's queue and passes it to the listener's
 * onConfigChanged.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.location.Location;

public final class LocationCallback extends Lambda implements Function1 {
    public final LocationProvider owner;
    public final Listener2 callback;

    public LocationCallback(LocationProvider provider, Listener2 callback) {
        super(1);
        this.owner = provider;
        this.callback = callback;
    }

    public final void onLocation(Location loc) {
        LocationProvider provider = this.owner;
        Listener2 cb = this.callback;
        StateTransitions.tryTransition(provider, () -> deliverLocation(loc, cb, provider));
    }

    public final Object invoke(Object value) {
        Location loc = (Location) value;
        this.onLocation(loc);
        return Unit.INSTANCE;
    }

    public static void deliverLocation(Location loc, Listener2 cb, LocationProvider provider) {
        // A null location is passed on as null without conversion.
        if (loc == null) {
            cb.onConfigChanged(null);
            return;
        }
        cb.onConfigChanged(provider.queue.convert(loc));
    }
}
