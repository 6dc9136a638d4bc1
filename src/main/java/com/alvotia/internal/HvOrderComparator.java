package com.alvotia.internal;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class HvOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((PackageDetails) first).dataSize, ((PackageDetails) second).dataSize);
    }
}
