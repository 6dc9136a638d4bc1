package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies InstallId's name from ConfigHolder, read on first use.
 */
public final class StringProvider extends Lambda implements Function0 {
    public StringProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) ConfigHolder.installIdKey.getValue();
    }

    public static final StringProvider INSTANCE = new StringProvider();
}
