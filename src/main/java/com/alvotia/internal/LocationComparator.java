package com.alvotia.internal;

import android.location.Location;

public final class LocationComparator
implements Accumulator<LocationPair>
{
    public final EmptyPlaceholder helper = new EmptyPlaceholder();

    // True when either pair is missing, the mock flags differ, or the points lie more than 100 m apart.
    @Override
    public boolean isSameLocation(final LocationPair first, final LocationPair second) {
        helper.getClass();
        if (first == null || second == null) {
            return true;
        }
        DeviceMetrics firstMetrics = first.metrics;
        DeviceMetrics secondMetrics = second.metrics;
        if (firstMetrics.mocked != secondMetrics.mocked) {
            return true;
        }
	float[] result = new float[3];
	Location.distanceBetween(
            secondMetrics.latitude,
            secondMetrics.longitude,
            firstMetrics.latitude,
            firstMetrics.longitude,
            result
	);
        return result[0] > 100.0f;
    }
}
