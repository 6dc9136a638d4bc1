package com.alvotia.internal;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class WeightComparator<T> implements Comparator {
    // Orders records by descending timestamp.
    @Override
    public final int compare(Object t, Object t2) {
        // Arguments are swapped (t2 before t) to get descending order. Items that are not
        // EventRecord4 fail the cast.
        return ComparisonsKt.compareValues(((EventRecord4) t2).timestamp, ((EventRecord4) t).timestamp);
    }
}
