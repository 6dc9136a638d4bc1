package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class TokenKeySupplier extends LambdaBase implements VoidCallback {
    public static final TokenKeySupplier instance = new TokenKeySupplier();

    public TokenKeySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) ConfigHolder.tokenKey.getValue();
    }
}
