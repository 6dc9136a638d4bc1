package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Accepts a snapshot whose timestamp is at most windowMillis old, bound inclusive. A future
 * timestamp gives a negative delta and also passes.
 */
public final class RecentTimeFilter extends Lambda implements Function1 {
    public final long windowMillis;
    public final LocationProvider2 owner;

    public RecentTimeFilter(LocationProvider2 window, long threshold) {
        super(1);
        this.owner = window;
        this.windowMillis = threshold;
    }

    @Override
    public final Object invoke(Object v) {
        DeviceMetrics snapshot = (DeviceMetrics) v;
        TimeUtils captured = owner.locationParser;
        captured.getClass();
        long delta = System.currentTimeMillis() - snapshot.timestamp;
        return delta <= windowMillis;
    }
}
