package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class ValueProvider extends LambdaBase implements VoidCallback {
    public static final ValueProvider INSTANCE = new ValueProvider();

    public ValueProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) StringRegistry.providedValue.getValue();
    }
}
