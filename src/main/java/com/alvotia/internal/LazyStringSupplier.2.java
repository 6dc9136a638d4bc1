package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Provides access to a lazily evaluated configuration value.
 */
public final class LazyStringSupplier extends Lambda implements Function0 {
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
