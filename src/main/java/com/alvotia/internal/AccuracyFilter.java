package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Calls isLocationAccurate on the bound provider; a receiver that is not a LocationProvider2
 * throws ClassCastException in invoke.
 */
public final class AccuracyFilter extends FunctionReferenceImpl implements Function1 {
    public AccuracyFilter(Object provider) {
        super(1, provider, LocationProvider2.class, "isLocationAccurate", "isLocationAccurate(Lcom/alvotia/internal/os/location/Location;)Z", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        DeviceMetrics location = (DeviceMetrics) obj;
        return Boolean.valueOf(LocationProvider2.isLocationAccurate((LocationProvider2) this.receiver, location));
    }
}
