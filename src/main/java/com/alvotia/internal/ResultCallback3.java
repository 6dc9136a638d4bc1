package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts a one-argument function over PayloadData to Function1.
 */
public final class ResultCallback3 extends Lambda implements Function1 {
    public final Function1<PayloadData, Unit> function;

    public ResultCallback3(Function1<? super PayloadData, Unit> function) {
        super(1);
        this.function = (Function1<PayloadData, Unit>) function;
    }

    /**
     * A value that is not a PayloadData throws ClassCastException. The wrapped function's result
     * is discarded in favour of Unit.INSTANCE.
     */
    public final Object invoke(Object value) {
        PayloadData data = (PayloadData) value;
        this.function.invoke(data);
        return Unit.INSTANCE;
    }
}
