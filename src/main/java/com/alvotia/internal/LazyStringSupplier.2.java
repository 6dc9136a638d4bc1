package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

/**
 * Provides access to a lazily evaluated configuration value.
 */
public final class LazyStringSupplier extends LambdaBase implements VoidCallback {
    // Constant instance and construction

    public static final LazyStringSupplier INSTANCE = new LazyStringSupplier();

    public LazyStringSupplier () {
        super(0);
    }

    // --------------------------------

    // Interface implementations

    @Override
    public final Object invoke () {
        // Each call reads ConfigHolder.lazyConfig. A non-String value fails the cast with
        // ClassCastException.
        return (String) ConfigHolder.lazyConfig.getValue();
    }

    // --------------------------------
}
