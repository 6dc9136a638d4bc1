package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringWriterFn extends Lambda implements Function1 {
    public static final StringWriterFn INSTANCE = new StringWriterFn();

    public StringWriterFn() {
        super(1);
    }

    @Override
    public final Object invoke(Object segment) {
        return (String) segment;
    }
}
