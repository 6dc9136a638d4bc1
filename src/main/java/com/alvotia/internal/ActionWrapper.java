/*
 * Adapts a typed consumer of PayloadData to Kotlin's untyped one-argument function interface,
 * casting each input to PayloadData and returning Unit, so callers get no result back.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActionWrapper extends Lambda implements Function1 {
    public final Function1<PayloadData, Unit> action;

    public ActionWrapper(Function1<? super PayloadData, Unit> consumer) {
        super(1);
        this.action = (Function1<PayloadData, Unit>) consumer;
    }

    @Override
    public final Object invoke(Object input) {
        this.action.invoke((PayloadData) input);
        return Unit.INSTANCE;
    }
}
