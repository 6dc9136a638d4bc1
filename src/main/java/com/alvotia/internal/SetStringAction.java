package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

/**
 * Sets the user code of a {@link PayloadData} to {@link #value}.
 */
public final class SetStringAction extends LambdaBase implements UnaryFunction {
    public final String value;

    public SetStringAction(String value) {
        super(1);
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1) {
        PayloadData data = (PayloadData)p1;
        data.userCode = value;
        return UnitObject.INSTANCE;
    }
}
