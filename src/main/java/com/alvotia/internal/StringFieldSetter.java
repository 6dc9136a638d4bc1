package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringFieldSetter extends Lambda implements Function1 {
    public final String s;

    public StringFieldSetter(String str) {
        super(1);
        this.s = str;
    }

    @Override
    public final Object invoke(Object data) {
        ((PayloadData) data).sessionToken = s;
        return Unit.INSTANCE;
    }
}
