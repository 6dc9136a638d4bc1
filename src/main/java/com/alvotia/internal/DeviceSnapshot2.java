/*
 * Holds one snapshot of device, app, locale and network details as final fields, with equality and
 * hashing over all 21 of them. equals and hashCode visit the fields in the same declaration order,
 * so two snapshots that compare equal also hash alike, as hash-based collections require. toString
 * keeps Object's default form.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class DeviceSnapshot2 {

    /**
     * Identity and version strings; each may be null, since equals and hashCode handle null for
     * every one of them.
     */
    public final String deviceId;
    public final String deviceModel;
    public final String osVersion;
    public final String appVersion;

    public final String installId;
    public final String packageName;
    public final String signature;
    public final String platform;
    /**
     * Boxed, so it may be null; equals compares it by value through Intrinsics.areEqual rather
     * than by reference.
     */
    public final Integer sdkVersion;
    public final String processName;

    public final String buildFingerprint;
    public final String locale;
    public final String timezone;
    public final String manufacturer;

    /**
     * Stored as the caller's list reference, so later changes to the list show up in equals and
     * hashCode. Unlike the other reference fields, hashCode needs it to be non-null.
     */
    public final List<String> permissions;

    /**
     * Lists compare element by element in order through List.equals, so the same items in a
     * different order make two snapshots unequal.
     */
    public final List<String> activities;

    public final List<String> sensors;

    public final String carrier;
    /**
     * The only primitive field. It goes through HashUtils.combineHash in hashCode rather than the
     * plain times-31 step.
     */
    public final long bootTime;

    public final String networkType;
    public final String region;

    public DeviceSnapshot2(String deviceId, String deviceModel, String osVersion, String appVersion,
                           String installId, String packageName, String signature,
                           String platform, Integer sdkVersion, String processName,
                           String buildFingerprint, String locale, String timezone,
                           String manufacturer, List<String> permissions, List<String> activities,
                           List<String> sensors, String carrier, long bootTime,
                           String networkType, String region) {
        // Every argument is assigned as given, without checks, so null reaches the fields
        // unchanged.
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.installId = installId;
        this.packageName = packageName;
        this.signature = signature;
        this.platform = platform;
        this.sdkVersion = sdkVersion;
        this.processName = processName;
        this.buildFingerprint = buildFingerprint;
        this.locale = locale;
        this.timezone = timezone;
        this.manufacturer = manufacturer;
        this.permissions = permissions;
        this.activities = activities;
        this.sensors = sensors;
        this.carrier = carrier;
        this.bootTime = bootTime;
        this.networkType = networkType;
        this.region = region;
    }

    /**
     * Each field is compared through Intrinsics.areEqual, except bootTime, which is a primitive and is compared
     * with !=.
     */
    public boolean equals(Object other) {
        // The identity check returns early. The instanceof check also rejects null, since null is
        // never an instance of any type.
        if (this == other) return true;
        if (!(other instanceof DeviceSnapshot2)) return false;
        DeviceSnapshot2 that = (DeviceSnapshot2) other;
        if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) return false;
        if (!Intrinsics.areEqual(this.deviceModel, that.deviceModel)) return false;
        if (!Intrinsics.areEqual(this.osVersion, that.osVersion)) return false;
        if (!Intrinsics.areEqual(this.appVersion, that.appVersion)) return false;
        if (!Intrinsics.areEqual(this.installId, that.installId)) return false;
        if (!Intrinsics.areEqual(this.packageName, that.packageName)) return false;
        if (!Intrinsics.areEqual(this.signature, that.signature)) return false;
        if (!Intrinsics.areEqual(this.platform, that.platform)) return false;
        if (!Intrinsics.areEqual(this.sdkVersion, that.sdkVersion)) return false;
        if (!Intrinsics.areEqual(this.processName, that.processName)) return false;
        if (!Intrinsics.areEqual(this.buildFingerprint, that.buildFingerprint)) return false;
        if (!Intrinsics.areEqual(this.locale, that.locale)) return false;
        if (!Intrinsics.areEqual(this.timezone, that.timezone)) return false;
        if (!Intrinsics.areEqual(this.manufacturer, that.manufacturer)) return false;
        if (!Intrinsics.areEqual(this.permissions, that.permissions)) return false;
        if (!Intrinsics.areEqual(this.activities, that.activities)) return false;
        if (!Intrinsics.areEqual(this.sensors, that.sensors)) return false;
        if (!Intrinsics.areEqual(this.carrier, that.carrier)) return false;
        if (this.bootTime != that.bootTime) return false;
        if (!Intrinsics.areEqual(this.networkType, that.networkType)) return false;
        if (!Intrinsics.areEqual(this.region, that.region)) return false;
        return true;
    }

    /**
     * Folds each field into a running total as total * 31 + fieldHash, with 0 for a null field.
     * For example, a null deviceId followed by deviceModel "a" gives 0, then 0 * 31 + 97 = 97.
     */
    public int hashCode() {
        int result = (this.deviceId == null ? 0 : this.deviceId.hashCode());
        result = (result * 31) + (this.deviceModel == null ? 0 : this.deviceModel.hashCode());
        result = (result * 31) + (this.osVersion == null ? 0 : this.osVersion.hashCode());
        result = (result * 31) + (this.appVersion == null ? 0 : this.appVersion.hashCode());
        result = (result * 31) + (this.installId == null ? 0 : this.installId.hashCode());
        result = (result * 31) + (this.packageName == null ? 0 : this.packageName.hashCode());
        result = (result * 31) + (this.signature == null ? 0 : this.signature.hashCode());
        result = (result * 31) + (this.platform == null ? 0 : this.platform.hashCode());
        result = (result * 31) + (this.sdkVersion == null ? 0 : this.sdkVersion.hashCode());
        result = (result * 31) + (this.processName == null ? 0 : this.processName.hashCode());
        result = (result * 31) + (this.buildFingerprint == null ? 0 : this.buildFingerprint.hashCode());
        result = (result * 31) + (this.locale == null ? 0 : this.locale.hashCode());
        result = (result * 31) + (this.timezone == null ? 0 : this.timezone.hashCode());
        result = (result * 31) + (this.manufacturer == null ? 0 : this.manufacturer.hashCode());
        // permissions is hashed without a null guard, so hashCode requires it to be non-null.
        result = (result * 31) + this.permissions.hashCode();
        result = (result * 31) + (this.activities == null ? 0 : this.activities.hashCode());
        result = (result * 31) + (this.sensors == null ? 0 : this.sensors.hashCode());
        result = (result * 31) + (this.carrier == null ? 0 : this.carrier.hashCode());
        // HashUtils.combineHash receives bootTime, the running total already multiplied by 31, and
        // 31. The next line then adds networkType's hash to its result without a further multiply.
        result = HashUtils.combineHash(this.bootTime, result * 31, 31);
        result = result + (this.networkType == null ? 0 : this.networkType.hashCode());
        result = (result * 31) + (this.region == null ? 0 : this.region.hashCode());
        return result;
    }

    /**
     * Object's toString gives only the class name and identity hash code, so no field values
     * appear.
     */
    public String toString() {
        return super.toString();
    }
}
