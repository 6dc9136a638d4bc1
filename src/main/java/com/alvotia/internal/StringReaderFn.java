package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringReaderFn extends Lambda implements Function1 {
    public static final StringReaderFn INSTANCE = new StringReaderFn();

    public StringReaderFn() {
        super(1);
    }

    @Override
    public final Object invoke(Object component) {
        return (String) component;
    }
}
