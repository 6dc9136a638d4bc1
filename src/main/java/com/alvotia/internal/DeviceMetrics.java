package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceMetrics {
    public final double latitude;
    public final double longitude;
    public final float accuracy;
    public final long timestamp;
    public final boolean mocked;
    public final Double altitude;
    public final Float speed;
    public final Float bearing;
    public final Float verticalAccuracy;
    public final Float speedAccuracy;
    public final Float bearingAccuracy;
    public final String provider;
    public final Boolean fromMockProvider;

    public DeviceMetrics(double latitude, double longitude, float accuracy, long gpsTimestamp, boolean randomlyMock, Double altitude, Float speed, Float bearing, Float verticalAccuracy, Float speedAccuracy, Float bearingAccuracy, String provider, Boolean fromMockProvider) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.timestamp = gpsTimestamp;
        this.mocked = randomlyMock;
        this.altitude = altitude;
        this.speed = speed;
        this.bearing = bearing;
        this.verticalAccuracy = verticalAccuracy;
        this.speedAccuracy = speedAccuracy;
        this.bearingAccuracy = bearingAccuracy;
        this.provider = provider;
        this.fromMockProvider = fromMockProvider;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceMetrics)) {
            return false;
        }
        DeviceMetrics that = (DeviceMetrics) o;
        if (Double.compare(this.latitude, that.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, that.longitude) != 0) {
            return false;
        }
        if (Float.compare(this.accuracy, that.accuracy) != 0) {
            return false;
        }
        if (this.timestamp != that.timestamp) {
            return false;
        }
        if (this.mocked != that.mocked) {
            return false;
        }
        if (!Intrinsics.areEqual(this.altitude, that.altitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.speed, that.speed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bearing, that.bearing)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.verticalAccuracy, that.verticalAccuracy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.speedAccuracy, that.speedAccuracy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bearingAccuracy, that.bearingAccuracy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.provider, that.provider)) {
            return false;
        }
        return Intrinsics.areEqual(this.fromMockProvider, that.fromMockProvider);
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(this.latitude);
        int result2 = (result * 31) + Double.hashCode(this.longitude);
        int result3 = (result2 * 31) + Float.floatToIntBits(this.accuracy);
        int result4 = HashUtils.combineHash(this.timestamp, result3 * 31, 31);
        int i = this.mocked ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        int result5 = result4 + i;
        int mockProviderHash = 0;
        if (this.altitude == null) {
            i = 0;
        } else {
            i = this.altitude.hashCode();
        }
        int result6 = (result5 * 31) + i;
        if (this.speed == null) {
            i = 0;
        } else {
            i = this.speed.hashCode();
        }
        int result7 = (result6 * 31) + i;
        if (this.bearing == null) {
            i = 0;
        } else {
            i = this.bearing.hashCode();
        }
        int result8 = (result7 * 31) + i;
        if (this.verticalAccuracy == null) {
            i = 0;
        } else {
            i = this.verticalAccuracy.hashCode();
        }
        int result9 = (result8 * 31) + i;
        if (this.speedAccuracy == null) {
            i = 0;
        } else {
            i = this.speedAccuracy.hashCode();
        }
        int result10 = (result9 * 31) + i;
        if (this.bearingAccuracy == null) {
            i = 0;
        } else {
            i = this.bearingAccuracy.hashCode();
        }
        int result11 = (result10 * 31) + i;
        if (this.provider == null) {
            i = 0;
        } else {
            i = this.provider.hashCode();
        }
        int result12 = (result11 * 31) + i;
        if (this.fromMockProvider != null) {
            mockProviderHash = this.fromMockProvider.hashCode();
        }
        return (result12 * 31) + mockProviderHash;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
