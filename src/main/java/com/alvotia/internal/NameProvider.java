package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class NameProvider extends LambdaBase implements VoidCallback {

    public static final NameProvider INSTANCE = new NameProvider();

    public NameProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return StringRegistry.nameKey.getValue();
    }

}
