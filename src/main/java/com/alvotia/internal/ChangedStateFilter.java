/*
 * Predicate that reports, as a Boolean, whether a location sample differs from the one cached by
 * LocationProvider2. When comparison is disabled, every sample counts as changed. Otherwise only
 * an exact match on the mocked flag, latitude, longitude, accuracy, timestamp and provider marks
 * it unchanged.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChangedStateFilter extends Lambda implements Function1 {

    public final boolean compareEnabled;
    public final LocationProvider2 owner;

    public ChangedStateFilter(boolean compareEnabled, LocationProvider2 locationProvider) {
        super(1);
        this.compareEnabled = compareEnabled;
        this.owner = locationProvider;
    }

    @Override
    public final Object invoke(Object arg) {
        DeviceMetrics metrics = (DeviceMetrics) arg;
        boolean compare = compareEnabled;
        boolean changed = true;
        if (compare) {
            EmptyHolder cache = owner.locationCache;
            DeviceMetrics cached = LocationProvider2.readCachedLocation();
            // getClass() throws NullPointerException if the owner's cache is null, so it works as
            // a null check before the comparison.
            cache.getClass();
            // A null cached or incoming sample never matches, so it is reported as changed; the
            // provider is compared with null-tolerant equality.
            if (cached != null && metrics != null &&
                    cached.mocked == metrics.mocked &&
                    cached.latitude == metrics.latitude &&
                    cached.longitude == metrics.longitude &&
                    cached.accuracy == metrics.accuracy &&
                    cached.timestamp == metrics.timestamp &&
                    Intrinsics.areEqual(cached.provider, metrics.provider)) {
                changed = false;
            }
        }
        return changed;
    }
}
