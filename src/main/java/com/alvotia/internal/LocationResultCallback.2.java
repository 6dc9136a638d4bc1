package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.location.Location;

public final class LocationResultCallback extends Lambda implements Function1 {
    public final Listener2 callback;
    public final LocationManagerWrapper source;

    public LocationResultCallback(LocationManagerWrapper locationManagerWrapper, ResultCallback resultCallback) {
        super(1);
        this.callback = resultCallback;
        this.source = locationManagerWrapper;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        Location location = (Location) obj;
        if (location == null) {
            this.callback.onConfigChanged(null);
        } else {
            this.callback.onConfigChanged(this.source.locationConverter.convert(location));
        }
        return Unit.INSTANCE;
    }
}
