package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

/** Bare three-string holder. */
public final class StringTriple {
    public final String first;
    public final String second;
    public final String third;

    public StringTriple() {
        this(0);
    }

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public StringTriple(int mask) {
        this(null, null, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StringTriple)) return false;
        StringTriple o = (StringTriple) other;
        if (!Intrinsics.areEqual(this.first, o.first)) return false;
        if (!Intrinsics.areEqual(this.second, o.second)) return false;
        return Intrinsics.areEqual(this.third, o.third);
    }

    @Override
    public final int hashCode() {
        int r = this.first == null ? 0 : this.first.hashCode();
        r = r * 31 + (this.second == null ? 0 : this.second.hashCode());
        return r * 31 + (this.third == null ? 0 : this.third.hashCode());
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
