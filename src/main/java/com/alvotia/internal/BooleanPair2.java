package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanPair2 {
    public final Boolean first;
    public final Boolean second;

    public BooleanPair2(Boolean smarthomeAppList, Boolean listedApps) {
        this.first = smarthomeAppList;
        this.second = listedApps;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BooleanPair2)) {
            return false;
        }
        BooleanPair2 pair = (BooleanPair2) o;
        if (!Intrinsics.areEqual(first, pair.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(second, pair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        Boolean bool = first;
        int i = 0;
        if (bool == null) {
            hashCode = 0;
        } else {
            hashCode = bool.hashCode();
        }
        int i2 = hashCode * 31;
        Boolean bool2 = second;
        if (bool2 != null) {
            i = bool2.hashCode();
        }
        return i2 + i;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    public BooleanPair2() {
        this(0);
    }

    public BooleanPair2(int defaultsMask) {
        this((Boolean) null, (Boolean) null);
    }
}
