package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class ResolvedKeySupplier extends LambdaBase implements VoidCallback {
    public static final ResolvedKeySupplier INSTANCE = new ResolvedKeySupplier();

    @Override
    public final Object invoke() {
        return (String) ConfigHolder.lazyKeyValue.getValue();
    }

    public ResolvedKeySupplier() {
        super(0);
    }
}
