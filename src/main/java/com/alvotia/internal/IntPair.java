/*
 * Immutable pair of ints with value equality. The hash is first*31 + second, so (1, 0) hashes to
 * 31, the same as (0, 31). toString gives Object's default text.
 */
package com.alvotia.internal;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntPair)) {
            return false;
        }
        IntPair other = (IntPair) obj;
        return this.first == other.first && this.second == other.second;
    }

    @Override
    public final int hashCode() {
        return (this.first * 31) + this.second;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
