package com.alvotia.internal;

import java.util.Comparator;

import unnamed.lm0;

public final class HvOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        return lm0.a(((PackageDetails) obj1).dataSize, ((PackageDetails) obj2).dataSize);
    }
}
