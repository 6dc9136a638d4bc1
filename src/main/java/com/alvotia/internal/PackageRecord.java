package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class PackageRecord {
    public final List<String> permissions;
    public final boolean debuggable;
    public final String label;
    public final Long firstInstallTime;
    public final Integer versionCode;
    public final String installer;
    public final String versionName;
    public final String packageName;
    public final Long lastUpdateTime;

    public PackageRecord(String packageName, String versionName, String installer, Integer versionCode, Long firstInstallTime,
                  String label, boolean debuggable, List<String> permissions, Long lastUpdateTime) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.installer = installer;
        this.versionCode = versionCode;
        this.firstInstallTime = firstInstallTime;
        this.label = label;
        this.debuggable = debuggable;
        this.permissions = permissions;
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PackageRecord)) {
            return false;
        }
        PackageRecord other = (PackageRecord) o;
        if (!Intrinsics.areEqual(packageName, other.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(versionName, other.versionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(installer, other.installer)) {
            return false;
        }
        if (!Intrinsics.areEqual(versionCode, other.versionCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(firstInstallTime, other.firstInstallTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(label, other.label)) {
            return false;
        }
        if (debuggable != other.debuggable) {
            return false;
        }
        if (!Intrinsics.areEqual(permissions, other.permissions)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastUpdateTime, other.lastUpdateTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = (packageName == null ? 0 : packageName.hashCode()) * 31;
        result = (result + (versionName == null ? 0 : versionName.hashCode())) * 31;
        result = (result + (installer == null ? 0 : installer.hashCode())) * 31;
        result = (result + (versionCode == null ? 0 : versionCode.hashCode())) * 31;
        result = (result + (firstInstallTime == null ? 0 : firstInstallTime.hashCode())) * 31;
        result = (result + (label == null ? 0 : label.hashCode())) * 31;
        result = (result + (debuggable ? 1 : 0)) * 31;
        result = (result + (permissions == null ? 0 : permissions.hashCode())) * 31;
        return result + (lastUpdateTime == null ? 0 : lastUpdateTime.hashCode());
    }

    @Override
    public final String toString() {
        return super.toString();
    }

}
