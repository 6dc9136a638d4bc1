package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

/**
 * A payment event's coupon as the SDK keeps it (CouponMapper builds it from PaymentCoupon): its
 * type, value, maximum discount, id and name.
 */
public final class LocationSample {
    public final String label;
    public final Double accuracy;
    public final Double altitude;
    public final String provider;
    public final String tag;

    public LocationSample(String label, Double accuracy, Double altitude, String provider, String tag) {
        this.label = label;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.provider = provider;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationSample)) {
            return false;
        }
        LocationSample o = (LocationSample) other;
        return Intrinsics.areEqual(this.label, o.label) && Intrinsics.areEqual(this.accuracy, o.accuracy)
                && Intrinsics.areEqual(this.altitude, o.altitude) && Intrinsics.areEqual(this.provider, o.provider)
                && Intrinsics.areEqual(this.tag, o.tag);
    }

    @Override
    public final int hashCode() {
        int h = this.label == null ? 0 : this.label.hashCode();
        h = h * 31 + (this.accuracy == null ? 0 : this.accuracy.hashCode());
        h = h * 31 + (this.altitude == null ? 0 : this.altitude.hashCode());
        h = h * 31 + (this.provider == null ? 0 : this.provider.hashCode());
        return h * 31 + (this.tag == null ? 0 : this.tag.hashCode());
    }
}
