package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

/**
 * Supplies the responder name, read from ConfigHolder.sourceName.
 */
public final class NameSupplierAlt extends LambdaBase implements VoidCallback {
    public static final NameSupplierAlt INSTANCE = new NameSupplierAlt();

    public NameSupplierAlt() {
        super(0);
    }

    @Override  // unnamed.VoidCallback
    public final Object invoke() {
        return (String)ConfigHolder.sourceName.getValue();
    }
}
