package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Always returns the shared CachedListFetcher.instance and never creates a new one.
 */
public final class ModelSupplier extends Lambda implements Function0 {
    public static final ModelSupplier INSTANCE = new ModelSupplier();

    public ModelSupplier() {
        super(0);
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return CachedListFetcher.instance;
    }
}
