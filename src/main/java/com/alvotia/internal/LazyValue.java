package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A ValueHolder whose value is handed out through a Lazy delegate.
 * setCallback passes the PayloadData to the given mutator.
 *
 * @param <T> The type of data wrapped by the container.
 */
public final class LazyValue<T> implements ValueHolder<T> {

    public final String key;
    public final T value;
    public final Function1<PayloadData, Unit> mutator;
    public final Lazy lazy;

    public LazyValue(
        String key,
        T value,
        Function1<? super PayloadData, Unit> mutator
    ) {
        this.key = key;
        this.value = value;
        this.mutator = (Function1<PayloadData, Unit>) mutator;
        // The supplier only returns the constructor's value, so getValue always yields that same
        // object.
        this.lazy = LazyKt.lazy(new ValueSupplier());
    }

    @Override
    public T getValue() {
        return (T) this.lazy.getValue();
    }

    @Override
    public String getTag() {
        return this.key;
    }

    @Override
    public void setCallback(PayloadData payloadData) {
        // Passes the payload to the mutator; this class never writes the held value into it.
        this.mutator.invoke(payloadData);
    }

    /**
     * Inner class, so it reads value from the enclosing LazyValue.
     */
    private final class ValueSupplier extends Lambda<T> implements Function0<T> {
        public ValueSupplier() {
            super(0);
        }

        @Override
        public T invoke() {
            return LazyValue.this.value;
        }
    }
}
