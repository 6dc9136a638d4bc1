package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConsumerAdapter2 extends Lambda implements Function1 {
    public final Function1<PayloadData, Unit> consumer;

    public ConsumerAdapter2(ConfigLongSetter s) {
        super(1);
        this.consumer = s;
    }

    @Override
    public final Object invoke(Object o) {
        PayloadData payload = (PayloadData) o;
        consumer.invoke(payload);
        return Unit.INSTANCE;
    }
}
