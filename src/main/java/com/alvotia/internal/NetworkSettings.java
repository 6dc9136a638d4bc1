package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkSettings {
    public final String host;
    public final boolean secure;
    public final boolean active;
    public final String token;
    public final int retryCount;
    public final Boolean verified;
    public final long timeoutMillis;
    public final Integer port;
    public final int versionCode;

    /**
     * The argument order differs from the field order. It is versionCode, retryCount,
     * timeoutMillis, active, secure, host, token, port, verified.
     */
    public NetworkSettings(int versionCode, int retryCount, long timeoutMillis, boolean active, boolean secure, String host, String token, Integer port, Boolean verified) {
        this.versionCode = versionCode;
        this.retryCount = retryCount;
        this.timeoutMillis = timeoutMillis;
        this.active = active;
        this.secure = secure;
        this.host = host;
        this.token = token;
        this.port = port;
        this.verified = verified;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkSettings)) {
            return false;
        }
        NetworkSettings networkSettings = (NetworkSettings) obj;
        if (this.versionCode != networkSettings.versionCode) {
            return false;
        }
        if (this.retryCount != networkSettings.retryCount) {
            return false;
        }
        if (this.timeoutMillis != networkSettings.timeoutMillis) {
            return false;
        }
        if (this.active != networkSettings.active) {
            return false;
        }
        if (this.secure != networkSettings.secure) {
            return false;
        }
        // The reference fields may be null, so they are compared with Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.host, networkSettings.host)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, networkSettings.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.port, networkSettings.port)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.verified, networkSettings.verified)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is a multiply-by-31 chain over the same nine fields that equals compares, so equal
        // objects hash equally. A field added to equals must be added here too.
        int i = this.versionCode * 31;
        int combineHash = HashUtils.combineHash(this.timeoutMillis, MathUtils.multiplySum(this.retryCount, i, 31), 31);
        boolean z = this.active;
        // A true flag adds 1 and a false flag adds 0 before the next multiply by 31.
        int i4 = (combineHash + (z ? 1 : 0)) * 31;
        boolean z2 = this.secure;
        int i5 = (i4 + (z2 ? 1 : 0)) * 31;
        String str = this.host;
        // A null host, token, port or verified adds 0.
        int i7 = (i5 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.token;
        int i8 = (i7 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num = this.port;
        int i9 = (i8 + (num != null ? num.hashCode() : 0)) * 31;
        Boolean bool = this.verified;
        return i9 + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
