package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


public final class LongPair {
    public final Long first;
    public final Long second;

    public LongPair() {
        this(0);
    }

    public LongPair(Long first, Long second) {
        this.first = first;
        this.second = second;
    }

    public LongPair(int mask) {
        this(null, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongPair)) {
            return false;
        }
        LongPair longPair = (LongPair) obj;
        if (!Intrinsics.areEqual(this.first, longPair.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, longPair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Long l = this.first;
        int i = 0;
        int hashCode = (l == null ? 0 : l.hashCode()) * 31;
        Long l2 = this.second;
        if (l2 != null) {
            i = l2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
