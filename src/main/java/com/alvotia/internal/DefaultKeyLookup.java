package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class DefaultKeyLookup
extends LambdaBase
implements VoidCallback {
    public static final DefaultKeyLookup INSTANCE = new DefaultKeyLookup();

    public DefaultKeyLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String)StringRegistry.rdKey.getValue();
    }
}
