/*
 * Two-argument function that ignores its first argument, unboxes the second as a boolean, and
 * forwards it to the callback held by the RetryPolicy.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FlagCallback
extends Lambda
implements Function2 {
    public final RetryPolicy policy;

    public FlagCallback(RetryPolicy policy) {
        super(2);
        this.policy = policy;
    }

    @Override
    public final Object invoke(Object n, Object bl) {
        // A null second argument throws NullPointerException here during unboxing.
        boolean flag = (Boolean) bl;
        this.policy.callback.invoke(flag);
        return Unit.INSTANCE;
    }
}
