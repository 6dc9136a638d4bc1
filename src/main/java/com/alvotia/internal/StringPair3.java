package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class StringPair3 {

    public final String first;
    public final String second;

    public StringPair3() {
        this(0);
    }

    public final boolean equals(Object aObject) {
        if (this == aObject) {
            return true;
        }
        
        if (!(aObject instanceof StringPair3)) {
            return false;
        }
        
        StringPair3 other = (StringPair3) aObject;
        if (!Intrinsics.areEqual(first, other.first)) {
            return false;
        }
        
        if (!Intrinsics.areEqual(second, other.second)) {
            return false;
        }
        
        return true;
    }

    public final int hashCode() {
        int result = first == null ? 0 : first.hashCode();
        result *= 31;
        return result + (second == null ? 0 : second.hashCode());
    }

    public final String toString() {
        return super.toString();
    }

    public StringPair3(String first, String second) {
        this.first = first;
        this.second = second;
    }

    // Both values default to null; the int argument is ignored.
    public StringPair3(int unused) {
        this(null, null);
    }
}
