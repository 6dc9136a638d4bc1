/*
 * Immutable value record of nine device readings, with field-by-field equality and a hash built
 * from the same fields; toString falls back to Object's default form instead of listing the
 * fields.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceStatus {
    public final long timestamp;
    public final long uptime;
    public final int level;
    public final int status;
    public final long elapsed;
    public final String name;
    public final String version;
    public final Boolean enabled;
    public final String details;

    public DeviceStatus(long timestamp, long uptime, int level, int status, long elapsed, String name, String version, Boolean enabled, String details) {
        this.timestamp = timestamp;
        this.uptime = uptime;
        this.level = level;
        this.status = status;
        this.elapsed = elapsed;
        this.name = name;
        this.version = version;
        this.enabled = enabled;
        this.details = details;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceStatus)) {
            return false;
        }
        DeviceStatus deviceStatus = (DeviceStatus) obj;
        // Primitive fields compare with ==, while the nullable String and Boolean fields go
        // through Intrinsics.areEqual, so two nulls count as equal.
        return this.timestamp == deviceStatus.timestamp && this.uptime == deviceStatus.uptime && this.level == deviceStatus.level && this.status == deviceStatus.status && this.elapsed == deviceStatus.elapsed && Intrinsics.areEqual(this.name, deviceStatus.name) && Intrinsics.areEqual(this.version, deviceStatus.version) && Intrinsics.areEqual(this.enabled, deviceStatus.enabled) && Intrinsics.areEqual(this.details, deviceStatus.details);
    }

    public final int hashCode() {
        // Seeds the hash with timestamp times 31; the helper calls then fold in the remaining
        // primitive fields with the same multiplier 31, in the same order as equals.
        int hash = Long.hashCode(this.timestamp) * 31;
        hash = HashUtils.combineHash(this.uptime, hash, 31);
        hash = MathUtils.multiplySum(this.level, hash, 31);
        hash = MathUtils.multiplySum(this.status, hash, 31);
        hash = HashUtils.combineHash(this.elapsed, hash, 31);
        // Each nullable field adds 0 when null, which matches equals treating two nulls as equal.
        // The running value is then multiplied by 31, except for details, which is added last
        // without a multiplier.
        hash = (hash + (this.name == null ? 0 : this.name.hashCode())) * 31;
        hash = (hash + (this.version == null ? 0 : this.version.hashCode())) * 31;
        hash = (hash + (this.enabled == null ? 0 : this.enabled.hashCode())) * 31;
        return hash + (this.details != null ? this.details.hashCode() : 0);
    }

    public final String toString() {
        // Returns Object's default class-name-and-hash string, not the field values.
        return super.toString();
    }
}
