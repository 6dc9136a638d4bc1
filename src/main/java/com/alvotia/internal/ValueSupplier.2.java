package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class ValueSupplier extends LambdaBase implements VoidCallback {
    public static final ValueSupplier instance = new ValueSupplier();

    public ValueSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) ConfigHolder.appName.getValue();
    }
}
