/*
 * Wraps a callback typed on PayloadData as a raw one-argument Kotlin function: invoke casts its
 * argument, passes it on and returns Unit.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConsumerAdapter extends Lambda implements Function1 {

    public final Function1<PayloadData, Unit> callback;

    public ConsumerAdapter(Function1<? super PayloadData, Unit> unaryFunction) {
        super(1);
        this.callback = (Function1<PayloadData, Unit>) unaryFunction;
    }

    @Override
    public final Object invoke(Object payload) {
        // Anything other than PayloadData (or null) throws ClassCastException here.
        this.callback.invoke((PayloadData) payload);
        return Unit.INSTANCE;
    }
}
