/*
 * Value-style key made of optional start and end times, an optional label and an integer kind,
 * with equality and hashing over all four fields so it can serve as a key in hash-based maps.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


public final class CacheEntryKey {
    public final Long startTime;
    
    public final Long endTime;
    
    public final String label;
    
    public final int kind;

    public CacheEntryKey(Long startTime, Long endTime, String label, int kind) {

        this.startTime = startTime;
        this.endTime = endTime;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CacheEntryKey)) {
            return false;
        } else {
            CacheEntryKey otherEntry = (CacheEntryKey) other;
            // Intrinsics.areEqual treats two nulls as equal, so keys built with the kind-only
            // constructor are equal whenever their kinds match.
            if (!Intrinsics.areEqual(startTime, otherEntry.startTime)) {
                return false;
            } else if (!Intrinsics.areEqual(endTime, otherEntry.endTime)) {
                return false;
            } else if (!Intrinsics.areEqual(label, otherEntry.label)) {
                return false;
            } else {
                return kind == otherEntry.kind;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Nulls hash as 0; when all three nullable fields are null the hash equals kind, e.g. kind
        // 3 gives ((0*31+0)*31+0)*31+3 = 3.
        int result = (startTime == null ? 0 : startTime.hashCode()) * 31;
        result = (result + (endTime == null ? 0 : endTime.hashCode())) * 31;
        result = (result + (label == null ? 0 : label.hashCode())) * 31;
        result += kind;
        return result;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    /**
     * Leaves both times and the label null, so the key is distinguished by kind alone.
     */
    public CacheEntryKey(int kind) {
        this(null, null, null, kind);
    }
}
