package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class StringReaderFn extends LambdaBase implements UnaryFunction {
    public static final StringReaderFn INSTANCE = new StringReaderFn();

    public StringReaderFn() {
        super(1);
    }

    @Override
    public final Object invoke(Object component) {
        return (String) component;
    }
}
