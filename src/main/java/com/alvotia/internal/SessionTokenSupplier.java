package com.alvotia.internal;

import unnamed.g43;
import unnamed.vz1;

public final class SessionTokenSupplier extends g43 implements vz1 {

    public static final SessionTokenSupplier instance = new SessionTokenSupplier();

    public SessionTokenSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) StringRegistry.sessionTokenLazy.getValue();
    }
}
