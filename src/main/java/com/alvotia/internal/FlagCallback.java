package com.alvotia.internal;

import unnamed.Function2;
import unnamed.LambdaBase;
import unnamed.UnitObject;

public final class FlagCallback
extends LambdaBase
implements Function2 {
    public final RetryPolicy policy;

    public FlagCallback(RetryPolicy policy) {
        super(2);
        this.policy = policy;
    }

    @Override
    public final Object invoke(Object n, Object bl) {
        boolean flag = (Boolean) bl;
        this.policy.callback.invoke(flag);
        return UnitObject.INSTANCE;
    }
}
