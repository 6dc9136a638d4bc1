package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FieldSetter extends Lambda implements Function1 {
    public final String value;

    public FieldSetter(String newValue) {
        super(1);
        this.value = newValue;
    }

    @Override
    public final Object invoke(Object payloadData) {
        ((PayloadData) payloadData).localeTag = this.value;
        return Unit.INSTANCE;
    }
}
