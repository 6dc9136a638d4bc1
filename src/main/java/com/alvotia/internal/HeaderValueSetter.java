package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class HeaderValueSetter
extends LambdaBase
implements UnaryFunction {
    public final String value;

    public HeaderValueSetter(String string) {
        super(1);
        this.value = string;
    }

    @Override
    public final Object invoke(Object payloadData) {
        ((PayloadData) payloadData).hashValue = this.value;
        return UnitObject.INSTANCE;
    }
}
