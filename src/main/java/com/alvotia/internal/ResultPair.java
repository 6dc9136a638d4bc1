/*
 * A value holder pairing an optional ResultHolder with optional Attributes. Equality and hashing
 * cover both fields and treat null as an ordinary value.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


public final class ResultPair {

    public final ResultHolder first;
    public final Attributes second;

    /**
     * This ends in the two-argument constructor with nulls, so ResultPair() equals new
     * ResultPair(null, null).
     */
    public ResultPair() {
        this(0);
    }

    public ResultPair(ResultHolder first, Attributes second) {
        super();
        this.first = first;
        this.second = second;
    }

    /**
     * The int value is not read. Every instance built this way has both fields null.
     */
    public ResultPair(int ignored) {
        this(null, null);
    }

    @Override
    public final String toString() {
        // Gives Object's identity-based text rather than the field values, so two equal pairs can
        // print differently.
        return super.toString();
    }

    @Override
    public final int hashCode() {
        ResultHolder first = this.first;
        int firstHash;
        if (first != null) {
            firstHash = first.hashCode();
        } else {
            firstHash = 0;
        }

        Attributes second = this.second;
        int secondHash;
        if (second != null) {
            secondHash = second.hashCode();
        } else {
            secondHash = 0;
        }

        // For example, hashes 2 and 5 give 2 * 31 + 5 = 67, and a pair whose fields are both null
        // hashes to 0.
        return firstHash * 31 + secondHash;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ResultPair) {
                ResultPair other = (ResultPair) o;
                // areEqual treats two nulls as equal; otherwise it calls equals on the first
                // operand.
                if (Intrinsics.areEqual(this.first, other.first) && Intrinsics.areEqual(this.second, other.second)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
