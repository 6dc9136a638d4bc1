package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

/**
 * Returns ConfigHolder.defaultId() afresh on each invocation.
 */
public final class IdSupplier extends LambdaBase implements VoidCallback {
    public static final IdSupplier INSTANCE = new IdSupplier();

    public IdSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ConfigHolder.defaultId();
    }
}
