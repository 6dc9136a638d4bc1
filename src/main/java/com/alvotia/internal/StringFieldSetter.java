package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringFieldSetter extends Lambda implements Function1 {
    public final String value;

    public StringFieldSetter(String value) {
        super(1);
        this.value = value;
    }

    @Override
    public final Object invoke(Object data) {
        ((PayloadData) data).sessionToken = value;
        return Unit.INSTANCE;
    }
}
