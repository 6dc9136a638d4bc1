package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisplayInfoCollectorLazyKey extends Lambda implements Function0 {

    public static final DisplayInfoCollectorLazyKey INSTANCE;

    static {
        DisplayInfoCollectorLazyKey displayInfoCollectorLazyKey = new DisplayInfoCollectorLazyKey();
        INSTANCE = displayInfoCollectorLazyKey;
    }

    public DisplayInfoCollectorLazyKey() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String name = (String) StringRegistry.displayInfoName.getValue();
        return name;
    }
}
