package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class StringSetter
extends LambdaBase
implements UnaryFunction {
    public final String value;

    public StringSetter(String string) {
        super(1);
        this.value = string;
    }

    @Override
    public final Object invoke(Object payloadData) {
        ((PayloadData)payloadData).uuid = this.value;
        return UnitObject.INSTANCE;
    }
}
