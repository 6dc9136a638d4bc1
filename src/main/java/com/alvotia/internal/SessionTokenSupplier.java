package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionTokenSupplier extends Lambda implements Function0 {

    public static final SessionTokenSupplier instance = new SessionTokenSupplier();

    public SessionTokenSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) StringRegistry.sessionTokenLazy.getValue();
    }
}
