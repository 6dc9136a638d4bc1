/*
 * Turns an Android Location into a DeviceMetrics record. Latitude, longitude, accuracy and time
 * are always copied. Altitude, bearing, speed and the three accuracy values are copied only when
 * the fix reports them and the platform level allows it. A mock flag is chosen by API level, and
 * the provider name and the current location-access answer from LocationPermissionChecker are
 * added.
 */
package com.alvotia.internal;

import android.location.Location;
import android.os.Build;

public final class LocationConverter implements JsonConverter<Location, DeviceMetrics> {

    public final LocationPermissionChecker infoProvider;

    public LocationConverter(LocationPermissionChecker infoProvider){
        this.infoProvider = infoProvider;
    }

    @Override
    public final DeviceMetrics convert(Location from) {
        double latitude = from.getLatitude();
        double longitude = from.getLongitude();
        float accuracy = from.getAccuracy();
        long time = from.getTime();

        DeviceInfo os = DeviceInfo.INSTANCE;
        // Uses isMock() when DeviceInfo.isSdkInRange accepts S, where that method first appeared,
        // and otherwise the older isFromMockProvider().
        boolean isSafelyMocked = (DeviceInfo.isSdkInRange(os, Build.VERSION_CODES.S, 0, 2) ? from.isMock() : from.isFromMockProvider());

        // Boxed types let an absent value stay null instead of 0, so a missing altitude is not
        // confused with sea level.
        Double altitude = null;
        if (from.hasAltitude()) {
            altitude = from.getAltitude();
        }

        Float bearing = null;
        if (from.hasBearing()) {
            bearing = from.getBearing();
        }

        Float speed = null;
        if (from.hasSpeed()) {
            speed = from.getSpeed();
        }

        Float verticalAccuracy = null;
        // The three accuracy getters exist only from O onward, so each read is guarded; on older
        // levels those accuracies stay null.
        if (DeviceInfo.isSdkInRange(os, Build.VERSION_CODES.O, 0, 2) && from.hasVerticalAccuracy()) {
            verticalAccuracy = from.getVerticalAccuracyMeters();
        }

        Float bearingAccuracy = null;
        if (DeviceInfo.isSdkInRange(os, Build.VERSION_CODES.O, 0, 2) && from.hasBearingAccuracy()) {
            bearingAccuracy = from.getBearingAccuracyDegrees();
        }

        Float speedAccuracy = null;
        if (DeviceInfo.isSdkInRange(os, Build.VERSION_CODES.O, 0, 2) && from.hasSpeedAccuracy()) {
            speedAccuracy = from.getSpeedAccuracyMetersPerSecond();
        }

        String provider = from.getProvider();
        // Access is checked at conversion time, not at the time the fix was taken.
        boolean hasAccess = infoProvider.hasLocationAccess();

        DeviceMetrics result = new DeviceMetrics(
            latitude,
            longitude,
            accuracy,
            time,
            isSafelyMocked,
            altitude,
            bearing,
            speed,
            verticalAccuracy,
            bearingAccuracy,
            speedAccuracy,
            provider,
            hasAccess
        );
        return result;
    }
}
