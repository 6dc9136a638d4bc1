package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class StringWriterFn extends LambdaBase implements UnaryFunction {
    public static final StringWriterFn INSTANCE = new StringWriterFn();

    public StringWriterFn() {
        super(1);
    }

    @Override
    public final Object invoke(Object segment) {
        return (String) segment;
    }
}
