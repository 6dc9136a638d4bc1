package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value type. equals and hashCode both cover all four fields, and any of them may be
 * null.
 */
public final class ProfileKey {
    public final String primaryValue;

    public final String secondaryValue;

    public final Integer sequence;

    public final String tertiaryValue;

    public ProfileKey() {
        // 15 has bit 0 set, so the string is discarded and all four fields end up null.
        this(15, null);
    }

    public ProfileKey(Integer sequence, String primaryValue, String secondaryValue, String tertiaryValue) {
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.sequence = sequence;
        this.tertiaryValue = tertiaryValue;
    }

    /**
     * When bit 0 of defaultsMask is set, primaryValue is dropped. For example, defaultsMask = 15 gives a null primaryValue.
     * sequence, secondaryValue and tertiaryValue are always null here.
     */
    public ProfileKey(int defaultsMask, String primaryValue) {
        this(null, (defaultsMask & 1) != 0 ? null : primaryValue, null, null);
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    @Override
    public final int hashCode() {
        String str = this.primaryValue;
        // A null field counts as 0. Fields are folded in the order primary, secondary, sequence,
        // tertiary with a multiplier of 31. This must stay consistent with equals.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.secondaryValue;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num = this.sequence;
        int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
        String str3 = this.tertiaryValue;
        return hashCode3 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ProfileKey)) {
                return false;
            }
            ProfileKey profileKey = (ProfileKey) obj;
            if (!Intrinsics.areEqual(this.primaryValue, profileKey.primaryValue) || !Intrinsics.areEqual(this.secondaryValue, profileKey.secondaryValue) || !Intrinsics.areEqual(this.sequence, profileKey.sequence) || !Intrinsics.areEqual(this.tertiaryValue, profileKey.tertiaryValue)) {
                return false;
            }
        }
        return true;
    }
}
