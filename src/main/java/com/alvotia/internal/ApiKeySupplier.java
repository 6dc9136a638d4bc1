package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class ApiKeySupplier extends LambdaBase implements VoidCallback {
    public static final ApiKeySupplier instance = new ApiKeySupplier();

    public ApiKeySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) ConfigHolder.apiKey.getValue();
    }
}
