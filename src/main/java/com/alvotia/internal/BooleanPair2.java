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
        Boolean firstValue = first;
        int secondHash = 0;
        if (firstValue == null) {
            hashCode = 0;
        } else {
            hashCode = firstValue.hashCode();
        }
        int firstTerm = hashCode * 31;
        Boolean secondValue = second;
        if (secondValue != null) {
            secondHash = secondValue.hashCode();
        }
        return firstTerm + secondHash;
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
