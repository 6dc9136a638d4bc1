/*
 * Immutable pair of an int code and a long timestamp, equal only when both fields match.
 */
package com.alvotia.internal;

public final class IntLongPair {
    public final int code;
    public final long timestamp;

    public IntLongPair(int code, long timestamp) {
        this.code = code;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof IntLongPair)) {
            return false;
        }
        IntLongPair other = (IntLongPair)object;
        if (this.code != other.code) return false;
        return this.timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        // Code 2 with timestamp 5 gives 62 + 5 = 67; equal pairs always share a hash.
        int n = this.code * 31;
        return Long.hashCode(this.timestamp) + n;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
