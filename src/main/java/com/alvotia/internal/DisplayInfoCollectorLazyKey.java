package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisplayInfoCollectorLazyKey extends Lambda implements Function0 {

    public static final DisplayInfoCollectorLazyKey INSTANCE;

    static {
        INSTANCE = new DisplayInfoCollectorLazyKey();
    }

    public DisplayInfoCollectorLazyKey() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (String) StringRegistry.displayInfoName.getValue();
    }
}
