package com.alvotia.internal;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimestampComparator extends Lambda implements Function2 {
    public static final TimestampComparator INSTANCE = new TimestampComparator();

    public TimestampComparator() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        PackageDetails a = (PackageDetails) first;
        PackageDetails b = (PackageDetails) second;
        return Intrinsics.compare(a.dataSize, b.dataSize);
    }
}
