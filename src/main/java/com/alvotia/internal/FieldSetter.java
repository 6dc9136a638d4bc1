package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class FieldSetter extends LambdaBase implements UnaryFunction {
    public final String value;

    public FieldSetter(String newValue) {
        super(1);
        this.value = newValue;
    }

    @Override
    public final Object invoke(Object payloadData) {
        ((PayloadData) payloadData).localeTag = this.value;
        return UnitObject.INSTANCE;
    }
}
