package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScopeKeySupplier extends Lambda implements Function0 {
    public static final ScopeKeySupplier instance = new ScopeKeySupplier();

    public ScopeKeySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) ConfigHolder.scopeKey.getValue();
    }
}
