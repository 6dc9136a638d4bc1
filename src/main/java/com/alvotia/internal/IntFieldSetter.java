package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntFieldSetter extends Lambda implements Function1 {
    public final int value;

    public IntFieldSetter(int value) {
        super(1);
        this.value = value;
    }

    @Override
    public final Object invoke(Object data) {
        ((PayloadData) data).retryCount = value;
        return Unit.INSTANCE;
    }
}
