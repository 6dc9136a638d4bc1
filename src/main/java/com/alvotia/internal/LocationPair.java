package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


public final class LocationPair {
    public final DeviceMetrics location;
    public final Attributes attributes;

    public LocationPair(DeviceMetrics location, Attributes attributes) {
        this.location = location;
        this.attributes = attributes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationPair)) {
            return false;
        }
        LocationPair locationPair = (LocationPair) obj;
        if (!Intrinsics.areEqual(this.location, locationPair.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attributes, locationPair.attributes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.location.hashCode() * 31;
        Attributes attributes2 = this.attributes;
        return hashCode + (attributes2 == null ? 0 : attributes2.hashCode());
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
