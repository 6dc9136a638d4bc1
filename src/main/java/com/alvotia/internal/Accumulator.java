/*
 * Defines one check that tells whether two values of a type differ.
 */
package com.alvotia.internal;

public interface Accumulator<T> {
    boolean isDifferent(T first, T second);
}
