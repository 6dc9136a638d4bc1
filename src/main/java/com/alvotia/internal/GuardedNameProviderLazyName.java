package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class GuardedNameProviderLazyName extends LambdaBase implements VoidCallback {

    public static final GuardedNameProviderLazyName INSTANCE;

    static {
        GuardedNameProviderLazyName guardedNameProviderLazyName = new GuardedNameProviderLazyName();
        INSTANCE = guardedNameProviderLazyName;
    }

    public GuardedNameProviderLazyName() {
        super(0);
    }

    @Override // unnamed.VoidCallback
    public final Object invoke() {
        String name = (String) StringRegistry.appSetIdName.getValue();
        return name;
    }
}
