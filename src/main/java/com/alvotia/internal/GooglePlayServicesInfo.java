package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value wrapper around an optional version number. Null is a valid state.
 */
public final class GooglePlayServicesInfo {
    public final Integer googlePlayServicesVersion;

    public GooglePlayServicesInfo(Integer version) {
        this.googlePlayServicesVersion = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GooglePlayServicesInfo)) {
            return false;
        }
        return Intrinsics.areEqual(this.googlePlayServicesVersion, ((GooglePlayServicesInfo) obj).googlePlayServicesVersion);
    }

    @Override
    public final int hashCode() {
        Integer num = this.googlePlayServicesVersion;
        // Null hashes to 0, consistent with equals treating two nulls as equal.
        if (num == null) {
            return 0;
        }
        return num.hashCode();
    }

    @Override
    public final String toString() {
        return "GooglePlayServicesInfo(googlePlayServicesVersion=" + this.googlePlayServicesVersion + ")";
    }
}
