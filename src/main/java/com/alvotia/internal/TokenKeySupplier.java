package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TokenKeySupplier extends Lambda implements Function0 {
    public static final TokenKeySupplier instance = new TokenKeySupplier();

    public TokenKeySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) ConfigHolder.tokenKey.getValue();
    }
}
