package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class ProviderKeyLookup extends LambdaBase implements VoidCallback {
    public static final ProviderKeyLookup INSTANCE = new ProviderKeyLookup();

    public ProviderKeyLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) ConfigHolder.providerKeyName.getValue();
    }
}
