package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class ScopeKeySupplier extends LambdaBase implements VoidCallback {
    public static final ScopeKeySupplier instance = new ScopeKeySupplier();

    public ScopeKeySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) ConfigHolder.scopeKey.getValue();
    }
}
