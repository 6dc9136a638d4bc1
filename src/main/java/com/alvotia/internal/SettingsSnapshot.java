/*
 * An immutable value holding one required enabled flag, two optional Booleans and four optional
 * Longs, with field-wise equality and a matching hash. A null optional field is distinct from
 * false or zero. toString keeps Object's default form.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsSnapshot {
    public final boolean enabled;
    /**
     * Boxed so that null can mean "unset"; equals treats null as equal only to null, so
     * Boolean.FALSE and null differ.
     */
    public final Boolean optionalFlag;
    public final Long firstTimestamp;
    public final Long secondTimestamp;
    public final Boolean extraFlag;
    public final Long firstCount;
    public final Long secondCount;

    public SettingsSnapshot(
        boolean enabled,
        Boolean optionalFlag,
        Long firstTimestamp,
        Long secondTimestamp,
        Boolean extraFlag,
        Long firstCount,
        Long secondCount
    ) {
        this.enabled = enabled;
        this.optionalFlag = optionalFlag;
        this.firstTimestamp = firstTimestamp;
        this.secondTimestamp = secondTimestamp;
        this.extraFlag = extraFlag;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsSnapshot)) {
            return false;
        } else {
            SettingsSnapshot otherSnapshot = (SettingsSnapshot) other;
            // Fields are compared in declaration order, and the check stops at the first mismatch.
            if (!(this.enabled == otherSnapshot.enabled)) {
                return false;
            } else if (!Intrinsics.areEqual(this.optionalFlag, otherSnapshot.optionalFlag)) {
                return false;
            } else if (!Intrinsics.areEqual(this.firstTimestamp, otherSnapshot.firstTimestamp)) {
                return false;
            } else if (!Intrinsics.areEqual(this.secondTimestamp, otherSnapshot.secondTimestamp)) {
                return false;
            } else if (!Intrinsics.areEqual(this.extraFlag, otherSnapshot.extraFlag)) {
                return false;
            } else if (!Intrinsics.areEqual(this.firstCount, otherSnapshot.firstCount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.secondCount, otherSnapshot.secondCount)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Starts at 1 or 0 for enabled, then folds in each optional field as result * 31 + h, with
        // null counting as 0. Example: enabled true with every other field null gives 31^6 =
        // 887503681.
        int result = this.enabled ? 1 : 0;
        int optionalValue = 0;
        if (this.optionalFlag != null) {
            optionalValue = this.optionalFlag.hashCode();
        }
        result = result * 31 + optionalValue;
        int firstTsValue = 0;
        if (this.firstTimestamp != null) {
            firstTsValue = this.firstTimestamp.hashCode();
        }
        result = result * 31 + firstTsValue;
        int secondTsValue = 0;
        if (this.secondTimestamp != null) {
            secondTsValue = this.secondTimestamp.hashCode();
        }
        result = result * 31 + secondTsValue;
        int extraFlagValue = 0;
        if (this.extraFlag != null) {
            extraFlagValue = this.extraFlag.hashCode();
        }
        result = result * 31 + extraFlagValue;
        int firstCountValue = 0;
        if (this.firstCount != null) {
            firstCountValue = this.firstCount.hashCode();
        }
        result = result * 31 + firstCountValue;
        int secondCountValue = 0;
        if (this.secondCount != null) {
            secondCountValue = this.secondCount.hashCode();
        }
        result = result * 31 + secondCountValue;
        return result;
    }
}
