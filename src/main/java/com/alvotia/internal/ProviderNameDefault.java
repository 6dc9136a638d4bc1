package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

/**
 * Supplies LocationStatusSource's lazy provider name from StringRegistry on first access.
 */
public final class ProviderNameDefault extends LambdaBase implements VoidCallback {
    public static final ProviderNameDefault INSTANCE = new ProviderNameDefault();

    public ProviderNameDefault() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) StringRegistry.defaultProviderName.getValue();
    }
}
