/*
 * Immutable holder of a string key and two nullable FourStringKey values, with equality and
 * hashing over all three.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


public final class ValueTriple {
    public final FourStringKey first;
    public final String key;
    public final FourStringKey second;

    /**
     * Parameters come key first, while the fields are declared first, key, second; equality and
     * hashing both use the order key, first, second.
     */
    public ValueTriple(String key, FourStringKey first, FourStringKey second) {
        this.key = key;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueTriple)) {
            return false;
        }
        ValueTriple other = (ValueTriple) obj;
        return Intrinsics.areEqual(this.key, other.key) && Intrinsics.areEqual(this.first, other.first) && Intrinsics.areEqual(this.second, other.second);
    }

    @Override
    public final int hashCode() {
        // hashCode calls key.hashCode() directly, so key must be non-null here, though equals
        // tolerates null. The hash is (key*31 + first)*31 + second, with a null FourStringKey
        // counted as 0; e.g. hashes 1, 2, 3 give (31+2)*31+3 = 1026.
        int hashCode = this.key.hashCode();
        FourStringKey fourStringKey = this.first;
        int hashCode2 = fourStringKey == null ? 0 : fourStringKey.hashCode();
        FourStringKey fourStringKey2 = this.second;
        return (((hashCode * 31) + hashCode2) * 31) + (fourStringKey2 != null ? fourStringKey2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Returns Object's default text, not the field values.
        return super.toString();
    }
}
