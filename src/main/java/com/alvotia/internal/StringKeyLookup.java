package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class StringKeyLookup
extends LambdaBase
implements VoidCallback {
    public static final StringKeyLookup INSTANCE = new StringKeyLookup();

    public StringKeyLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String)StringRegistry.stringKey.getValue();
    }
}
