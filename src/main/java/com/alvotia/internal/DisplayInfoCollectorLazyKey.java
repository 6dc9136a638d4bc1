package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class DisplayInfoCollectorLazyKey extends LambdaBase implements VoidCallback {

    public static final DisplayInfoCollectorLazyKey INSTANCE;

    static {
        DisplayInfoCollectorLazyKey displayInfoCollectorLazyKey = new DisplayInfoCollectorLazyKey();
        INSTANCE = displayInfoCollectorLazyKey;
    }

    public DisplayInfoCollectorLazyKey() {
        super(0);
    }

    @Override // unnamed.VoidCallback
    public final Object invoke() {
        String name = (String) StringRegistry.displayInfoName.getValue();
        return name;
    }
}
