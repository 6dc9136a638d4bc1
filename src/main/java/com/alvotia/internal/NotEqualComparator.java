/*
 * Accumulator that treats two values as different when null-safe equality fails, so two nulls
 * count as equal.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


public final class NotEqualComparator<T> implements Accumulator<T> {
    @Override
    public final boolean isDifferent(T t, T t2) {
        return !Intrinsics.areEqual(t, t2);
    }
}
