package com.alvotia.internal;

import android.location.Location;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class LocationResultCallback extends LambdaBase implements UnaryFunction {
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
        return UnitObject.INSTANCE;
    }
}
