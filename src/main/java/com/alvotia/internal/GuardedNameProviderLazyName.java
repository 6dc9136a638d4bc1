package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GuardedNameProviderLazyName extends Lambda implements Function0 {

    public static final GuardedNameProviderLazyName INSTANCE;

    static {
        GuardedNameProviderLazyName guardedNameProviderLazyName = new GuardedNameProviderLazyName();
        INSTANCE = guardedNameProviderLazyName;
    }

    public GuardedNameProviderLazyName() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String name = (String) StringRegistry.appSetIdName.getValue();
        return name;
    }
}
