package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiKeyProvider extends Lambda implements Function0 {

    public static final ApiKeyProvider INSTANCE = new ApiKeyProvider();

    public ApiKeyProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return StringRegistry.apiKey.getValue();
    }

}
