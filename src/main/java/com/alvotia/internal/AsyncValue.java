package com.alvotia.internal;

import kotlin.jvm.functions.Function1;

/**
 * A value the SDK may not hold yet: get() fails with AsyncException until it does, and subscribe
 * hands the callback the Result once it is there (or has failed).
 */
public interface AsyncValue<T> {
    Object get() throws AsyncException;

    void subscribe(Function1 callback);

    final class AsyncException extends Exception {
        public AsyncException(String message) {
            super(message);
        }
    }
}
