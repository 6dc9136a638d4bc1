package com.alvotia.internal;

/**
 * Callers cast getValue() to the type they expect, such as String.
 */
public interface ValueHolder<T> {
    T getValue();

    String getTag();

    void setCallback(PayloadData payloadData);
}
