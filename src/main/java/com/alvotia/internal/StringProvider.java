package com.alvotia.internal;

import unnamed.Function0;
import unnamed.LambdaBase;

/**
 * Supplies InstallId's name from ConfigHolder, read on first use.
 */
public final class StringProvider extends LambdaBase implements Function0 {
    public StringProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) ConfigHolder.installIdKey.getValue();
    }

    public static final StringProvider INSTANCE = new StringProvider();
}
