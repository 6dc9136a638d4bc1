package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderKeyLookup extends Lambda implements Function0 {
    public static final ProviderKeyLookup INSTANCE = new ProviderKeyLookup();

    public ProviderKeyLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) ConfigHolder.providerKeyName.getValue();
    }
}
