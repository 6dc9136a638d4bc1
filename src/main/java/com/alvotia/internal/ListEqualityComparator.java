package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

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
        // short-circuits before CollectionsKt.toSet is applied.
        return list == list2 || (list != null && list2 != null && list.size() == list2.size() && Intrinsics.areEqual(CollectionsKt.toSet(list), CollectionsKt.toSet(list2)));
    }
}
