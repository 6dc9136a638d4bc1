package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueProvider extends Lambda implements Function0 {
    public static final ValueProvider INSTANCE = new ValueProvider();

    public ValueProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) StringRegistry.providedValue.getValue();
    }
}
