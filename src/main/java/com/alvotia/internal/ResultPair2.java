/*
 * Holds a ResultHolder and an Attributes value as a final pair, with equality and hashing over
 * both, either of which may be null.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class ResultPair2 {
    public final ResultHolder first;
    public final Attributes second;

    /**
     * Goes through the int constructor, whose argument is ignored, so both parts end up null.
     */
    public ResultPair2() {
        this(0);
    }

    public ResultPair2(ResultHolder a, Attributes b) {
        this.first = a;
        this.second = b;
    }

    public ResultPair2(int unused) {
        this(null, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ResultPair2)) {
                return false;
            } else {
                ResultPair2 that = (ResultPair2)obj;
                if (!Intrinsics.areEqual(this.first, that.first)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.second, that.second)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Null-safe: a null part counts as 0. For example, a null first and a second hashing to 5 give
     * 0 * 31 + 5 = 5.
     */
    public int hashCode() {
        int secondHash = 0;
        int result = this.first == null ? 0 : this.first.hashCode();
        result *= 31;
        if (this.second != null) {
            secondHash = this.second.hashCode();
        }

        return result + secondHash;
    }

    public String toString() {
        return super.toString();
    }
}
