package com.alvotia.internal;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class HvOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        return ComparisonsKt.compareValues(((PackageDetails) obj1).dataSize, ((PackageDetails) obj2).dataSize);
    }
}
