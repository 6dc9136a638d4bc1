package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class ConsumerAdapter2 extends LambdaBase implements UnaryFunction {
    public final UnaryFunction<PayloadData, UnitObject> consumer;

    public ConsumerAdapter2(ConfigLongSetter s) {
        super(1);
        this.consumer = s;
    }

    @Override
    public final Object invoke(Object o) {
        PayloadData payload = (PayloadData) o;
        consumer.invoke(payload);
        return UnitObject.INSTANCE;
    }
}
