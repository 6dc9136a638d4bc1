package com.alvotia.internal;

import java.util.List;

import unnamed.kk0;
import unnamed.ss2;

/**
 * notEquals is the negation of listsEqual.
 */
public final class ListEqualityComparator<T> implements Accumulator {
    @Override
    public final boolean notEquals(Object t, Object t2) {
        return !listsEqual((List) t, (List) t2);
    }

    public final boolean listsEqual(Object o, Object o2) {
        List list = (List) o;
        List list2 = (List) o2;
        // The same instance, or two nulls, are equal. One null is unequal. The size check
        // short-circuits before kk0.g1 is applied.
        return list == list2 || (list != null && list2 != null && list.size() == list2.size() && ss2.c(kk0.g1(list), kk0.g1(list2)));
    }
}
