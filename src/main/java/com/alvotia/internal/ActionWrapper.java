package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts a PayloadData consumer to the untyped function interface. The action's result is
 * discarded and Unit is always returned.
 */
public final class ActionWrapper extends Lambda implements Function1 {
    public final Function1<PayloadData, Unit> action;

    public ActionWrapper(Function1<? super PayloadData, Unit> p0) {
        super(1);
        this.action = (Function1<PayloadData, Unit>) p0;
    }

    @Override
    public final Object invoke(Object p0) {
        PayloadData p02 = (PayloadData) p0;
        Function1<PayloadData, Unit> function = this.action;
        function.invoke(p02);
        return Unit.INSTANCE;
    }
}
