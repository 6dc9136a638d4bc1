package com.alvotia.internal;

public final class AlwaysEqualComparator<T> implements Accumulator<T> {

    @Override
    public final boolean isEqual(T value1, T value2) {
        return true;
    }
}
