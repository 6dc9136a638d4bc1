package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


/**
 * Represents a pair of nullable {@link Long} values.
 */
public final class LongPair3 {
    // Field and constructors

    public final Long param0;

    public final Long param1;

    public LongPair3 (
    ) {
        // Goes through the mask constructor, so both values end up null.
        this(0);
    }

    public LongPair3 (
                Long param0,
                Long param1
    ) {
        // Basic property initialization
        this.param0 = param0;
        this.param1 = param1;
    }

    public LongPair3 (
                int mask
    ) {
        // The mask is never read; both values are always null.
        this(null, null);
    }

    // --------------------------------

    // Interface implementations

    @Override
    public final boolean equals (Object obj) {
        // Short-circuit if objects are identical
        if (this == obj) {
            return true;
        }
        // Check if obj is instance of LongPair3
        if (!(obj instanceof LongPair3)) {
            // A null obj fails this check and returns false.
            return false;
        }

        // Cast obj to LongPair3
        LongPair3 other = (LongPair3) obj;

        // Use Intrinsics.areEqual for null-safe comparisons
        // Compare params with null safety
        if (!Intrinsics.areEqual(this.param0, other.param0)) {
            // Two null values compare equal here.
            return false;
        }

        // Compare params with null safety
        if (!Intrinsics.areEqual(this.param1, other.param1)) {
            return false;
        }

        // Objects are equal if all fields are equal
        return true;
    }

    @Override
    public final int hashCode () {
        // Start with field param0
        int result = (param0 == null) ? 0 : param0.hashCode();
        // Null hashes as 0. For example, (1L, 2L) gives 31 * 1 + 2 = 33.
        result = 31 * result;

        // Add field param1 hash, handling null
        result += (param1 == null) ? 0 : param1.hashCode();

        return result;
    }

    @Override
    public final String toString() {
        // Returns the default identity form, not the field values.
        return super.toString(); // Simple toString
    }

    // --------------------------------
}
