package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class TokenSupplier extends LambdaBase implements VoidCallback {
    public static final TokenSupplier INSTANCE = new TokenSupplier();

    public TokenSupplier() {
        super(0);
    }

    /**
     * Each call reads JourneyIdProvider's lazily held name, and TokenFetcher caches the result.
     */
    @Override
    public final Object invoke() {
        return (String) JourneyIdProvider.lazyName.getValue();
    }
}
