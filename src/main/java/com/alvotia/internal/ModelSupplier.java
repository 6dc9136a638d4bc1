package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

/**
 * Always returns the shared CachedListFetcher.instance and never creates a new one.
 */
public final class ModelSupplier extends LambdaBase implements VoidCallback {
    public static final ModelSupplier INSTANCE = new ModelSupplier();

    public ModelSupplier() {
        super(0);
    }

    @Override  // unnamed.VoidCallback
    public final Object invoke() {
        return CachedListFetcher.instance;
    }
}
