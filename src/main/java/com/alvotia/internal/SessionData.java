package com.alvotia.internal;

import unnamed.MathUtils;
import kotlin.jvm.internal.Intrinsics;


/**
 * Value type whose equals compares all 17 fields. hashCode is built from the same fields, so equal
 * objects hash alike.
 */
public final class SessionData {
    public final long timestamp;
    public final String deviceId;
    public final int sdkVersion;
    public final String platform;
    public final String model;
    public final boolean rooted;
    public final boolean emulator;
    public final String osVersion;
    public final String appId;
    public final String installerPackage;
    public final String carrier;
    public final String networkType;
    public final String locale;
    public final String fingerprint;
    public final String label;
    public final Long memoryBytes;
    public final String extra;

    public SessionData(long timestamp,
                       String deviceId,
                       int sdkVersion,
                       String platform,
                       String model,
                       boolean rooted,
                       boolean emulator,
                       String osVersion,
                       String appId,
                       String installerPackage,
                       String carrier,
                       String networkType,
                       String locale,
                       String fingerprint,
                       String label,
                       Long memoryBytes,
                       String extra) {
        this.timestamp = timestamp;
        this.deviceId = deviceId;
        this.sdkVersion = sdkVersion;
        this.platform = platform;
        this.model = model;
        this.rooted = rooted;
        this.emulator = emulator;
        this.osVersion = osVersion;
        this.appId = appId;
        this.installerPackage = installerPackage;
        this.carrier = carrier;
        this.networkType = networkType;
        this.locale = locale;
        this.fingerprint = fingerprint;
        this.label = label;
        this.memoryBytes = memoryBytes;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SessionData)) return false;
        SessionData that = (SessionData) o;
        if (this.timestamp != that.timestamp) return false;
        // Reference fields compare null-safely through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) return false;
        if (this.sdkVersion != that.sdkVersion) return false;
        if (!Intrinsics.areEqual(this.platform, that.platform)) return false;
        if (!Intrinsics.areEqual(this.model, that.model)) return false;
        if (this.rooted != that.rooted) return false;
        if (this.emulator != that.emulator) return false;
        if (!Intrinsics.areEqual(this.osVersion, that.osVersion)) return false;
        if (!Intrinsics.areEqual(this.appId, that.appId)) return false;
        if (!Intrinsics.areEqual(this.installerPackage, that.installerPackage)) return false;
        if (!Intrinsics.areEqual(this.carrier, that.carrier)) return false;
        if (!Intrinsics.areEqual(this.networkType, that.networkType)) return false;
        if (!Intrinsics.areEqual(this.locale, that.locale)) return false;
        if (!Intrinsics.areEqual(this.fingerprint, that.fingerprint)) return false;
        if (!Intrinsics.areEqual(this.label, that.label)) return false;
        if (!Intrinsics.areEqual(this.memoryBytes, that.memoryBytes)) return false;
        if (!Intrinsics.areEqual(this.extra, that.extra)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds one field and multiplies by 31. Int overflow wraps, which does no harm
        // for hashing.
        int result = Long.hashCode(timestamp) * 31;
        // deviceId, platform and model are hashed without a null check, so they must be non-null
        // or hashCode throws NullPointerException. The remaining reference fields may be null and
        // then add 0.
        result = (deviceId.hashCode() + result) * 31;
        result = MathUtils.multiplySum(sdkVersion, result, 31);
        result = (platform.hashCode() + result) * 31;
        result = (model.hashCode() + result) * 31;
        result = (result + (rooted ? 1 : 0)) * 31;
        result = (result + (emulator ? 1 : 0)) * 31;
        result = (result + (osVersion == null ? 0 : osVersion.hashCode())) * 31;
        result = (result + (appId == null ? 0 : appId.hashCode())) * 31;
        result = (result + (installerPackage == null ? 0 : installerPackage.hashCode())) * 31;
        result = (result + (carrier == null ? 0 : carrier.hashCode())) * 31;
        result = (result + (networkType == null ? 0 : networkType.hashCode())) * 31;
        result = (result + (locale == null ? 0 : locale.hashCode())) * 31;
        result = (result + (fingerprint == null ? 0 : fingerprint.hashCode())) * 31;
        result = (result + (label == null ? 0 : label.hashCode())) * 31;
        result = (result + (memoryBytes == null ? 0 : memoryBytes.hashCode())) * 31;
        // The last field is added without a final multiplication by 31.
        return result + (extra == null ? 0 : extra.hashCode());
    }

    @Override
    public String toString() {
        // Returns the default Object form (class name and identity hash), not the field values.
        return super.toString();
    }
}
