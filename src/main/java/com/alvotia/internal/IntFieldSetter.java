package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class IntFieldSetter extends LambdaBase implements UnaryFunction {
    public final int value;

    public IntFieldSetter(int v) {
        super(1);
        this.value = v;
    }

    @Override
    public final Object invoke(Object data) {
        ((PayloadData) data).retryCount = value;
        return UnitObject.INSTANCE;
    }
}
