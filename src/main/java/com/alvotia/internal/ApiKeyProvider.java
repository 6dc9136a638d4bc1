package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class ApiKeyProvider extends LambdaBase implements VoidCallback {

    public static final ApiKeyProvider INSTANCE = new ApiKeyProvider();

    public ApiKeyProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return StringRegistry.apiKey.getValue();
    }

}
