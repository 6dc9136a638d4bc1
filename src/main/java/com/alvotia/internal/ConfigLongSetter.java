package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class ConfigLongSetter extends LambdaBase implements UnaryFunction {
    public final Long value;

    public ConfigLongSetter(Long value) {
        super(1);
        this.value = value;
    }

    @Override
    public final Object invoke(Object target) {
        PayloadData payload = (PayloadData)target;
        payload.timestamp = this.value;
        return UnitObject.INSTANCE;
    }
}
