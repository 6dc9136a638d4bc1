package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

/**
 * A value type whose eleven fields may all be null; equals and hashCode treat null as a value of
 * its own.
 */
public final class FeatureFlags2 {
    public final Boolean isRooted;
    public final Boolean isEmulator;
    public final Boolean isDebuggable;
    public final Boolean isCharging;
    public final Boolean isOnline;
    public final Boolean isLocked;
    public final Boolean isVisible;
    public final Boolean isActive;
    public final Boolean isTrusted;
    public final Integer count;
    public final Boolean isReady;

    @Override
    public final boolean equals(Object other) {
        // Checks the fields in declaration order and returns false at the first mismatch.
        if (this == other) {
            return true;
        } else if (!(other instanceof FeatureFlags2)) {
            return false;
        }

        FeatureFlags2 varOld = (FeatureFlags2) other;
        if (!Intrinsics.areEqual(this.isRooted, varOld.isRooted)) return false;
        if (!Intrinsics.areEqual(this.isEmulator, varOld.isEmulator)) return false;
        if (!Intrinsics.areEqual(this.isDebuggable, varOld.isDebuggable)) return false;
        if (!Intrinsics.areEqual(this.isCharging, varOld.isCharging)) return false;
        if (!Intrinsics.areEqual(this.isOnline, varOld.isOnline)) return false;
        if (!Intrinsics.areEqual(this.isLocked, varOld.isLocked)) return false;
        if (!Intrinsics.areEqual(this.isVisible, varOld.isVisible)) return false;
        if (!Intrinsics.areEqual(this.isActive, varOld.isActive)) return false;
        if (!Intrinsics.areEqual(this.isTrusted, varOld.isTrusted)) return false;
        if (!Intrinsics.areEqual(this.count, varOld.count)) return false;
        if (!Intrinsics.areEqual(this.isReady, varOld.isReady)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        Boolean boolRooted = this.isRooted;
        int hashReady = 0;
        int hashRooted = (boolRooted == null) ? 0 : boolRooted.hashCode();

        Boolean boolEmulator = this.isEmulator;
        int hashEmulator = (boolEmulator == null) ? 0 : boolEmulator.hashCode();

        Boolean boolDebuggable = this.isDebuggable;
        int hashDebuggable = (boolDebuggable == null) ? 0 : boolDebuggable.hashCode();

        Boolean boolCharging = this.isCharging;
        int hashCharging = (boolCharging == null) ? 0 : boolCharging.hashCode();

        Boolean boolOnline = this.isOnline;
        int hashOnline = (boolOnline == null) ? 0 : boolOnline.hashCode();

        Boolean boolLocked = this.isLocked;
        int hashLocked = (boolLocked == null) ? 0 : boolLocked.hashCode();

        Boolean boolVisible = this.isVisible;
        int hashVisible = (boolVisible == null) ? 0 : boolVisible.hashCode();

        Boolean boolActive = this.isActive;
        int hashActive = (boolActive == null) ? 0 : boolActive.hashCode();

        Boolean boolTrusted = this.isTrusted;
        int hashTrusted = (boolTrusted == null) ? 0 : boolTrusted.hashCode();

        Integer intCount = this.count;
        int hashCount = (intCount == null) ? 0 : intCount.hashCode();

        Boolean boolReady = this.isReady;
        hashReady = (boolReady == null) ? 0 : boolReady.hashCode();

        // This is the usual multiply-by-31 fold over all fields in declaration order, with null
        // hashing to 0. All fields null gives 0. If only isReady is Boolean.TRUE the result is
        // 1231, and if only count is 2 it is 62.
        int total = 31 * (hashTrusted + (hashActive + (hashVisible + (hashLocked + (hashOnline + (hashCharging + (hashDebuggable + (hashRooted * 31 + hashEmulator) * 31) * 31) * 31) * 31) * 31) * 31) * 31);
        total = total + hashCount;
        return total * 31 + hashReady;
    }

    @Override
    public final String toString() {
        // Uses the identity-based form from Object, so two equal instances print differently.
        return super.toString();
    }

    public FeatureFlags2(Boolean rooted, Boolean emulator, Boolean debuggable, Boolean charging, Boolean online, Boolean locked, Boolean visible, Boolean active, Boolean trusted, Integer count, Boolean ready) {
        this.isRooted = rooted;
        this.isEmulator = emulator;
        this.isDebuggable = debuggable;
        this.isCharging = charging;
        this.isOnline = online;
        this.isLocked = locked;
        this.isVisible = visible;
        this.isActive = active;
        this.isTrusted = trusted;
        this.count = count;
        this.isReady = ready;
    }

    public FeatureFlags2() {
        // Same result as the int constructor: every field null.
        this(0);
    }

    public FeatureFlags2(int defaults) {
        // Every field starts null whatever the argument.
        this(null, null, null, null, null, null, null, null, null, null, null);
    }
}
