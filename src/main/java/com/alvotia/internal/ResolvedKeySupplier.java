package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResolvedKeySupplier extends Lambda implements Function0 {
    public static final ResolvedKeySupplier INSTANCE = new ResolvedKeySupplier();

    @Override
    public final Object invoke() {
        return (String) ConfigHolder.lazyKeyValue.getValue();
    }

    public ResolvedKeySupplier() {
        super(0);
    }
}
