package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class StringFieldSetter extends LambdaBase implements UnaryFunction {
    public final String s;

    public StringFieldSetter(String str) {
        super(1);
        this.s = str;
    }

    @Override
    public final Object invoke(Object data) {
        ((PayloadData) data).sessionToken = s;
        return UnitObject.INSTANCE;
    }
}
