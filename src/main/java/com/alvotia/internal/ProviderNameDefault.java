package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies LocationStatusSource's lazy provider name from StringRegistry on first access.
 */
public final class ProviderNameDefault extends Lambda implements Function0 {
    public static final ProviderNameDefault INSTANCE = new ProviderNameDefault();

    public ProviderNameDefault() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) StringRegistry.defaultProviderName.getValue();
    }
}
