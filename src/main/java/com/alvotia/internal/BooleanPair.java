package com.alvotia.internal;

/**
 * Immutable pair compared by both fields.
 */
public final class BooleanPair {
    public final boolean first;
    public final boolean second;

    public BooleanPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    @Override
    public final int hashCode() {
        // The hash is 31·first + second, each taken as 0 or 1. This gives four distinct values: 0,
        // 1, 31, 32. For example, (true, false) gives 31.
        int secondBit = 1;
        int firstBit = this.first ? 1 : 0;
        int firstTerm = firstBit * 31;
        if (!this.second) {
            secondBit = 0;
        }
        return firstTerm + secondBit;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BooleanPair)) {
                return false;
            }
            BooleanPair other = (BooleanPair) obj;
            if (this.first != other.first || this.second != other.second) {
                return false;
            }
        }
        return true;
    }
}
