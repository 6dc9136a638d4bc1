package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class BooleanKeyLookup
extends LambdaBase
implements VoidCallback {
    public static final BooleanKeyLookup INSTANCE = new BooleanKeyLookup();

    public BooleanKeyLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String)StringRegistry.userCodeKey.getValue();
    }
}
