package com.alvotia.internal;

import unnamed.g43;
import unnamed.l02;
import unnamed.ss2;

public final class TimestampComparator extends g43 implements l02 {
    public static final TimestampComparator INSTANCE = new TimestampComparator();

    public TimestampComparator() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        PackageDetails a = (PackageDetails) first;
        PackageDetails b = (PackageDetails) second;
        return ss2.k(a.dataSize, b.dataSize);
    }
}
