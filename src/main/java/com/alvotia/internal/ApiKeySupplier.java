package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiKeySupplier extends Lambda implements Function0 {
    public static final ApiKeySupplier instance = new ApiKeySupplier();

    public ApiKeySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) ConfigHolder.apiKey.getValue();
    }
}
