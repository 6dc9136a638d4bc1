package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.location.Location;

/**
 * Hands one location from the fused location client to the listener, converted; a null location stays null.
 */
public final class LocationSuccessHandler extends Lambda implements Function1 {
    public final LocationProvider owner;
    public final Listener2 listener;

    public LocationSuccessHandler(LocationProvider owner, Listener2 listener) {
        super(1);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object location) {
        this.listener.onConfigChanged(location != null ? this.owner.queue.convert((Location) location) : null);
        return Unit.INSTANCE;
    }
}
