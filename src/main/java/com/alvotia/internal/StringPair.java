/*
 * Value holder for two nullable strings, compared and hashed by content; toString gives Object's
 * default form.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class StringPair {

    public final String first;

    public final String second;

    public StringPair() {
        // Delegates through the int constructor, so a default StringPair has both fields null.
        this(0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringPair)) {
            return false;
        }
        StringPair stringPair = (StringPair) obj;
        return Intrinsics.areEqual(this.first, stringPair.first) && Intrinsics.areEqual(this.second, stringPair.second);
    }

    public final int hashCode() {
        String str = this.first;
        // A null string hashes as 0. Only first is multiplied by 31, so (null, "a") and ("a",
        // null) usually hash differently.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.second;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        return super.toString();
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The int argument is ignored; this always builds (null, null).
     */
    public StringPair(int i) {
        this(null, null);
    }
}
