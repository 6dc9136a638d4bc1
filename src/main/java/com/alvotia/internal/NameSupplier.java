package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

/**
 * Supplies the responder name, read from ConfigHolder.nameConfig.
 */
public final class NameSupplier extends LambdaBase implements VoidCallback {
    public static final NameSupplier INSTANCE = new NameSupplier();

    public NameSupplier() {
        super(0);
    }

    @Override  // unnamed.VoidCallback
    public final Object invoke() {
        return (String)ConfigHolder.nameConfig.getValue();
    }
}
