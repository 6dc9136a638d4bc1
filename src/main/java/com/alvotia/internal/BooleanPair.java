package com.alvotia.internal;

/**
 * Immutable pair compared by both fields.
 */
public final class BooleanPair {
    public final boolean first;
    public final boolean second;

    public BooleanPair(boolean z, boolean z2) {
        this.first = z;
        this.second = z2;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    @Override
    public final int hashCode() {
        // The hash is 31·first + second, each taken as 0 or 1. This gives four distinct values: 0,
        // 1, 31, 32. For example, (true, false) gives 31.
        int i = 1;
        int i2 = this.first ? 1 : 0;
        int i3 = i2 * 31;
        if (!this.second) {
            i = 0;
        }
        return i3 + i;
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
